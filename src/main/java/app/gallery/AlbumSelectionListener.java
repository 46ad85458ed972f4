/*
 * Handles a click on an album in the gallery. It fires the view model's remove-ads event, marks
 * the clicked album as the selected item in the current albums state, writes that state back to
 * the view model's albums value and then notifies the view model. Apart from the ad event, nothing
 * happens when the state, its items or a matching item is missing.
 */
package app.gallery;

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;
import ai.prinolix.editor.home.ui.gallery.GalleryViewModel;

import listeners.AlbumListener;

import media.AlbumsStates;

import model.Album;
import model.AlbumItem;

import models.Resource;

import app.core.throttle.Event;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AlbumSelectionListener implements AlbumListener  {

    /**
     * Fragment whose view model is read and updated on every click; onAlbumClick checks at its
     * start that it is non-null.
     */
    public final ExtendedGalleryFragment fragment;

    @Override
    public final void onAlbumClick(Album clickedAlbum) {
        ExtendedGalleryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(clickedAlbum, "it");
        GalleryViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Set before any lookup, so the event fires even when the click ends without a state
        // change.
        viewModel.getRemoveAdsEvent().setValue(new Event<>(Boolean.TRUE));
        Resource state = (Resource) viewModel.getAlbums().getValue();
        if (state != null) {
            List<AlbumItem> options = (List<AlbumItem>) AlbumsStates.itemsOf(state);
            if (options != null) {
                Iterator<AlbumItem> it = options.iterator();
                AlbumItem selectedOption = null;
                search:
                while(true) {
                    if (!it.hasNext()) {
                        break search;
                    }
                    Object element = it.next();
                    if (Intrinsics.areEqual(((AlbumItem) element).album, clickedAlbum)) {
                        selectedOption = (AlbumItem) element;
                        break;
                    }
                }
                if (selectedOption == null) {
                    return;
                }
                ArrayList updatedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
                for (AlbumItem opt : options) {
                    // Every item whose album equals the clicked one gets the flag and all others
                    // lose it; e.g. items A, B, C with B clicked become A false, B true, C false.
                    boolean selectedAlbum = Intrinsics.areEqual(opt.album, clickedAlbum);
                    Album album = opt.album;
                    Intrinsics.checkNotNullParameter(album, "album");
                    updatedItems.add(new AlbumItem(album, selectedAlbum));
                }

                // The albums value is read again instead of reusing state, and it must be non-null
                // here or the check throws.
                Resource latestState = (Resource) viewModel.getAlbums().getValue();
                Intrinsics.checkNotNull(latestState);

                Resource updatedState = AlbumsStates.update(latestState, new ReturnItemsFunction(updatedItems));
                viewModel.getAlbums().setValue(updatedState);
                viewModel.onAlbumSelected(updatedState);
            }
        }
    }

    public AlbumSelectionListener(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
