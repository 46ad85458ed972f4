package app.gallery;

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;
import ai.prinolix.editor.home.ui.gallery.GalleryViewModel;

import albumpicker.OnAlbumClickListener;

import albums.Album;
import albums.AlbumItem;
import albums.AlbumsState;
import albums.AlbumsStates;

import app.core.throttle.Event;

import checks.ValueChecks;

import iterables.IterableSizes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AlbumSelectionListener implements OnAlbumClickListener  {

    public final ExtendedGalleryFragment fragment;

    /**
     * The selection event is posted before anything is checked, so it fires even when the state or
     * the match is missing.
     */
    @Override
    public final void onAlbumClick(Album clickedAlbum) {
        ExtendedGalleryFragment fragment = this.fragment;
        int NO_FLAGS = ExtendedGalleryFragment.NO_FLAGS;
        ValueChecks.checkParameter(fragment, "this$0");
        ValueChecks.checkParameter(clickedAlbum, "it");
        GalleryViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.albumSelected.l(new Event<>(Boolean.TRUE));
        AlbumsState state = (AlbumsState) viewModel.state.d();
        if (state != null) {
            List<AlbumItem> options = (List<AlbumItem>) AlbumsStates.itemsOf(state);
            if (options != null) {
                Iterator<AlbumItem> it = options.iterator();
                AlbumItem selectedOption = null;
                MESSAGE:
                while(true) {
                    if (!it.hasNext()) {
                        break MESSAGE;
                    }
                    Object element = it.next();
                    if (ValueChecks.areEqual(((AlbumItem) element).album, clickedAlbum)) {
                        selectedOption = (AlbumItem) element;
                        break;
                    }
                }
                // A clicked album not in the current list leaves the state unchanged.
                if (selectedOption == null) {
                    return;
                }
                // Every item whose album equals the clicked one is flagged, and all others are
                // cleared. Duplicates of the clicked album would all end up flagged.
                ArrayList arrayList = new ArrayList(IterableSizes.sizeOrDefault(options, 10));
                for (AlbumItem opt : options) {
                    boolean selectedAlbum = ValueChecks.areEqual(opt.album, clickedAlbum);
                    Album album = opt.album;
                    ValueChecks.checkParameter(album, "album");
                    arrayList.add(new AlbumItem(album, selectedAlbum));
                }

                // The state is read again and must be non-null here, or the check throws.
                AlbumsState state2 = (AlbumsState) viewModel.state.d();
                ValueChecks.checkNotNull(state2);

                AlbumsState updatedState = AlbumsStates.update(state2, new ReturnItemsFunction(arrayList));
                // The new state is both posted and applied directly.
                viewModel.mutableState.l(updatedState);
                viewModel.applyState(updatedState);
            }
        }
    }

    public AlbumSelectionListener(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
