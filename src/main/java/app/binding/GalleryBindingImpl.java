/*
 * Data binding that turns gallery view model state into views. Dirty bits track what changed. Four
 * come from watched LiveData: 0x1 items, 0x2 preview image Uri, 0x4 selected items and 0x8
 * selected album. The others are 0x10 click handler, 0x20 listener, 0x40 view model and 0x80 full
 * bind. executeBindings snapshots and clears the bits, reads only the LiveData its masks select,
 * and applies album text, image visibility, click listeners and the two recycler lists.
 * onCallbackClick can clear the preview Uri, which feeds a new 0x2 bit into the next pass.
 */
package app.binding;

import ai.prinolix.editor.home.ui.gallery.GalleryViewModel;

import android.net.Uri;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ExtendedMediaListCallback;
import app.bindings.MediaListCallback;

import app.core.throttle.Event;

import callback.ClickCallback;

import com.mirator.skychanger.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import listener.MediaItemListener;

import model.Album;

import ui.gallery.ExtendedMediaAdapter;
import ui.gallery.MediaAdapter;

public final class GalleryBindingImpl extends GalleryBinding implements ClickCallback.Listener {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views with an id and no binding expression get fixed slots 7 to 9 in the array from
        // mapBindings.
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(R.id.demoTV, 8);
        viewIdMap.put(R.id.nativeAd, 9);
    }

    public final ClickCallback imageClickCallback;
    public final ClickCallback imageButtonCallback;
    public long dirtyFlags = -1L;

    public GalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 10 slots, 0 to 9; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private GalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (AppCompatTextView) views[5],
                (AppCompatButton) views[1],
                (ImageView) views[2],
                (AppCompatImageView) views[3],
                (FrameLayout) views[9],
                (ConstraintLayout) views[0],
                (RecyclerView) views[4],
                (RecyclerView) views[6],
                (Toolbar) views[7]);
        AppCompatTextView demoTV = (AppCompatTextView) views[8];
        // This clears the tags that mapBindings used to locate the views.
        this.demoText.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.editImage.setTag(null);
        this.rootLayout.setTag(null);
        this.mediaRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 2 belongs to the edit image and id 1 to the preview image; onCallbackClick switches
        // on these ids.
        this.imageButtonCallback = new ClickCallback(this, 2);
        this.imageClickCallback = new ClickCallback(this, 1);
        // This sets 0x80 so the first pass runs every section.
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View v) {
        boolean flag = false;
        // Id 2 runs the click handler if one is set. Ids other than 1 and 2 are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            Runnable handler = this.clickHandler;
            if (handler != null) {
                flag = true;
            }
            if (flag) {
                handler.run();
                return;
            }
            return;
        }
        GalleryViewModel galleryViewModel = this.viewModel;
        if (galleryViewModel != null) {
            flag = true;
        }
        if (flag) {
            // Id 1 acts only when a preview Uri exists. It fires openResultEvent with that Uri
            // first and then clears the preview. Clearing it changes watched field 1, which sets
            // bit 0x2, so the next pass hides the image view.
            Uri uri = (Uri) galleryViewModel.getGalleryPreviewImageUri().getValue();
            if (uri != null) {
                galleryViewModel.getOpenResultEvent().setValue(new Event<>(uri));
                galleryViewModel.getGalleryPreviewImageUri().setValue(null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // The snapshot is reset under lock, so bits set during this pass start the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaItemListener mediaItemListener = this.listener;
        GalleryViewModel galleryViewModel = this.viewModel;
        List mediaItems;
        Uri uri;
        List extraItems;
        String albumName;
        // 0xEF is every bit except 0x10. The click handler is read only on click, so setting it
        // alone skips all LiveData reads.
        if ((0xEFL & dirty) != 0L) {
            // 0xE1 is 0x80|0x40|0x20|0x1, so the items list is read again on a full bind, a new
            // view model, a new listener or an items change. A new listener needs this because the
            // list is resubmitted with a callback built from the listener.
            if ((dirty & 0xE1L) != 0L) {
                LiveData liveDataMediaList;
                if (galleryViewModel != null) {
                    liveDataMediaList = galleryViewModel.getItems();
                } else {
                    liveDataMediaList = null;
                }
                // This re-registers local field 0 on the current view model's LiveData, or clears
                // it when the view model is null.
                updateLiveDataRegistration(0, liveDataMediaList);
                if (liveDataMediaList != null) {
                    mediaItems = (List) liveDataMediaList.getValue();
                } else {
                    mediaItems = null;
                }
            } else {
                mediaItems = null;
            }
            // 0xC2 is 0x80|0x40|0x2. The listener does not affect the image, so 0x20 is left out.
            if ((dirty & 0xC2L) != 0L) {
                LiveData liveDataImageUri;
                if (galleryViewModel != null) {
                    liveDataImageUri = galleryViewModel.getGalleryPreviewImageUri();
                } else {
                    liveDataImageUri = null;
                }
                updateLiveDataRegistration(1, liveDataImageUri);
                if (liveDataImageUri != null) {
                    uri = (Uri) liveDataImageUri.getValue();
                } else {
                    uri = null;
                }
            } else {
                uri = null;
            }
            // 0xE4 mirrors 0xE1 for the selected items list, using bit 0x4 and local field 2.
            if ((dirty & 0xE4L) != 0L) {
                LiveData liveDataExtraItems;
                if (galleryViewModel != null) {
                    liveDataExtraItems = galleryViewModel.getSelectedItems();
                } else {
                    liveDataExtraItems = null;
                }
                updateLiveDataRegistration(2, liveDataExtraItems);
                if (liveDataExtraItems != null) {
                    extraItems = (List) liveDataExtraItems.getValue();
                } else {
                    extraItems = null;
                }
            } else {
                extraItems = null;
            }
            // 0xC8 is 0x80|0x40|0x8. A null album or null album LiveData gives a null name, which
            // clears both texts below.
            if ((dirty & 0xC8L) != 0L) {
                LiveData liveDataAlbum;
                if (galleryViewModel != null) {
                    liveDataAlbum = galleryViewModel.getSelectedAlbum();
                } else {
                    liveDataAlbum = null;
                }
                updateLiveDataRegistration(3, liveDataAlbum);
                Album album;
                if (liveDataAlbum != null) {
                    album = (Album) liveDataAlbum.getValue();
                } else {
                    album = null;
                }
                if (album != null) {
                    albumName = album.name;
                } else {
                    albumName = null;
                }
            } else {
                albumName = null;
            }
        } else {
            mediaItems = null;
            uri = null;
            extraItems = null;
            albumName = null;
        }
        // The album name goes to both the text view and the button.
        if ((0xC8L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.demoText, albumName);
            TextViewBindingAdapter.setText(this.button, albumName);
        }
        if ((0xC2L & dirty) != 0L) {
            ImageView imageView = this.imageView;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            // The image is GONE (8) with no preview Uri and VISIBLE (0) otherwise.
            imageView.setVisibility(uri == null ? 8 : 0);
        }
        // Listeners are attached only on a full bind. They read the current view model and handler
        // at click time, so later changes need no new listeners.
        if ((0x80L & dirty) != 0L) {
            this.imageView.setOnClickListener(this.imageClickCallback);
            this.editImage.setOnClickListener(this.imageButtonCallback);
        }
        if ((dirty & 0xE1L) != 0L) {
            RecyclerView recyclerView = this.mediaRecycler;
            Boolean bool = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // A null list or null view model leaves the recycler as it was, old items and
            // visibility included. bool is always TRUE.
            if (mediaItems != null && galleryViewModel != null && bool != null) {
                Log.d("Binding", "setRecyclerViewMediaItems()");
                // The holder lets the list callback reach whichever adapter is chosen below.
                Ref.ObjectRef holder = new Ref.ObjectRef<>();
                // The attached adapter is reused when it is a MediaAdapter. Otherwise a new one is
                // built for this view model and attached.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                MediaAdapter mediaAdapter = adapter instanceof MediaAdapter ? (MediaAdapter) adapter : null;
                holder.element = mediaAdapter;
                if (mediaAdapter == null) {
                    MediaAdapter adapter2 = new MediaAdapter(galleryViewModel);
                    holder.element = adapter2;
                    recyclerView.setAdapter(adapter2);
                }
                // The recycler is shown again each time a list is submitted.
                recyclerView.setVisibility(0);
                ((MediaAdapter) holder.element).submitList(mediaItems, new MediaListCallback(holder, mediaItemListener, 0));
            }
        }
        // Same flow as the items list, but for secondRecycler, the selected items and an
        // ExtendedMediaAdapter.
        if ((dirty & 0xE4L) != 0L) {
            RecyclerView recyclerView = this.secondRecycler;
            Intrinsics_check:
            {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            }
            Boolean bool = Boolean.TRUE;
            if (extraItems != null && galleryViewModel != null && bool != null) {
                Log.d("Binding", "setRecyclerViewMediaItems()");
                Ref.ObjectRef holder = new Ref.ObjectRef<>();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                ExtendedMediaAdapter extendedAdapter = adapter instanceof ExtendedMediaAdapter ? (ExtendedMediaAdapter) adapter : null;
                holder.element = extendedAdapter;
                if (extendedAdapter == null) {
                    ExtendedMediaAdapter adapter2 = new ExtendedMediaAdapter(galleryViewModel);
                    holder.element = adapter2;
                    recyclerView.setAdapter(adapter2);
                }
                recyclerView.setVisibility(0);
                ((ExtendedMediaAdapter) holder.element).submitList(extraItems, new ExtendedMediaListCallback(holder, mediaItemListener, 0));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask executeBindings uses, so the pass redoes every section;
            // pending bits are replaced, not kept.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to bit 1 << n: 0 items, 1 preview Uri, 2 selected items, 3 album.
        // Only field id 0 counts, and returning true lets the caller schedule the rebind.
        switch (localFieldId) {
            case 0: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3, 9 and 22 are the click handler, listener and view model; any other id returns
        // false.
        if (3 == variableId) {
            setClickHandler((Runnable) variable);
        } else if (9 == variableId) {
            setListener((MediaItemListener) variable);
        } else if (22 == variableId) {
            setViewModel((GalleryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(Runnable clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // 0x10 is in no mask that executeBindings applies, so a new handler triggers a pass
            // that changes no views. The handler is read at click time.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setListener(MediaItemListener listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x20 reruns both recycler sections, so each list is resubmitted with a callback
            // built from the new listener.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every LiveData mask, so all four LiveData are re-registered on the new
            // view model in the next pass.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
