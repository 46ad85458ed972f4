package app.binding;

import adapters.TextBindingAdapter;

import ai.prinolix.editor.home.ui.gallery.GalleryViewModel;

import album.Album;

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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ExtendedMediaListCallback;
import app.bindings.MediaListCallback;

import app.core.throttle.Event;

import callback.ClickCallback;

import com.mirator.skychanger.R;

import java.util.List;

import media.MediaItemListener;

import ui.gallery.ExtendedMediaAdapter;
import ui.gallery.MediaAdapter;

import yd.i0_2;

public final class GalleryBindingImpl extends GalleryBinding implements ClickCallback.Listener {
    /**
     * Indexes into the views array for views that take no binding expressions.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(R.id.demoTV, 8);
        viewIdMap.put(R.id.nativeAd, 9);
    }

    public final ClickCallback imageClickCallback;
    public final ClickCallback imageButtonCallback;
    /**
     * Bit layout: 1 = mediaItems, 2 = selectedImageUri, 4 = extraMediaItems, 8 = currentAlbum,
     * 0x10 = clickHandler, 0x20 = listener, 0x40 = viewModel, 0x80 = full rebind. h() in the
     * constructor replaces the initial -1 with 0x80.
     */
    public long dirtyFlags = -1L;

    public GalleryBindingImpl(e_2 bindingComponent, View root) {
        // 10 slots: views[0] to views[9].
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 10, null, viewIdMap));
    }

    private GalleryBindingImpl(e_2 bindingComponent, View root, Object[] views) {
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
        this.demoText.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.editImage.setTag(null);
        this.rootLayout.setTag(null);
        this.mediaRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        // Tags the root so this binding can later be found from the view.
        root.setTag(R.id.dataBinding, this);
        // The source ids select the branch taken in onCallbackClick.
        this.imageButtonCallback = new ClickCallback(this, 2);
        this.imageClickCallback = new ClickCallback(this, 1);
        h();
    }

    @Override
    public void onCallbackClick(int sourceId, View v) {
        boolean flag = false;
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
            Uri uri = (Uri) galleryViewModel.selectedImageUri.d();
            if (uri != null) {
                galleryViewModel.openImageEvent.l(new Event<>(uri));
                galleryViewModel.pendingImageUri.l(null);
            }
        }
    }

    @Override
    public void c() {
        long dirty;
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
        if ((0xEFL & dirty) != 0L) {
            if ((dirty & 0xE1L) != 0L) {
                LiveData liveDataMediaList;
                if (galleryViewModel != null) {
                    liveDataMediaList = galleryViewModel.mediaItems;
                } else {
                    liveDataMediaList = null;
                }
                // Slot 0 matches case 0 in l, which sets bit 1. The same pairing holds for slots 1
                // to 3 and bits 2, 4 and 8.
                r(0, liveDataMediaList);
                if (liveDataMediaList != null) {
                    mediaItems = (List) liveDataMediaList.d();
                } else {
                    mediaItems = null;
                }
            } else {
                mediaItems = null;
            }
            if ((dirty & 0xC2L) != 0L) {
                LiveData liveDataImageUri;
                if (galleryViewModel != null) {
                    liveDataImageUri = galleryViewModel.selectedImageUri;
                } else {
                    liveDataImageUri = null;
                }
                r(1, liveDataImageUri);
                if (liveDataImageUri != null) {
                    uri = (Uri) liveDataImageUri.d();
                } else {
                    uri = null;
                }
            } else {
                uri = null;
            }
            if ((dirty & 0xE4L) != 0L) {
                LiveData liveDataExtraItems;
                if (galleryViewModel != null) {
                    liveDataExtraItems = galleryViewModel.extraMediaItems;
                } else {
                    liveDataExtraItems = null;
                }
                r(2, liveDataExtraItems);
                if (liveDataExtraItems != null) {
                    extraItems = (List) liveDataExtraItems.d();
                } else {
                    extraItems = null;
                }
            } else {
                extraItems = null;
            }
            if ((dirty & 0xC8L) != 0L) {
                LiveData liveDataAlbum;
                if (galleryViewModel != null) {
                    liveDataAlbum = galleryViewModel.currentAlbum;
                } else {
                    liveDataAlbum = null;
                }
                r(3, liveDataAlbum);
                Album album;
                if (liveDataAlbum != null) {
                    album = (Album) liveDataAlbum.d();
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
        if ((0xC8L & dirty) != 0L) {
            // The album name goes to both demoText and the button.
            TextBindingAdapter.bindText(this.demoText, albumName);
            TextBindingAdapter.bindText(this.button, albumName);
        }
        if ((0xC2L & dirty) != 0L) {
            ImageView imageView = this.imageView;
            i0_2.n(imageView, "<this>");
            // 8 is GONE when nothing is selected, and 0 is VISIBLE.
            imageView.setVisibility(uri == null ? 8 : 0);
        }
        // Click listeners are attached only on a full rebind.
        if ((0x80L & dirty) != 0L) {
            this.imageView.setOnClickListener(this.imageClickCallback);
            this.editImage.setOnClickListener(this.imageButtonCallback);
        }
        if ((dirty & 0xE1L) != 0L) {
            RecyclerView recyclerView = this.mediaRecycler;
            // bool is always TRUE, so only mediaItems and the view model decide whether the list
            // is bound.
            Boolean bool = Boolean.TRUE;
            i0_2.n(recyclerView, "recyclerView");
            if (mediaItems != null && galleryViewModel != null && bool != null) {
                Log.d("Binding", "setRecyclerViewMediaItems()");
                // An adapter already of the right type is reused. Otherwise a new one is created
                // and installed. The holder gives the callback the adapter that is actually in
                // use.
                fo.s_2 holder = new fo.s_2<>();
                RecyclerView.e_2 adapter = recyclerView.getAdapter();
                MediaAdapter mediaAdapter = adapter instanceof MediaAdapter ? (MediaAdapter) adapter : null;
                holder.a = mediaAdapter;
                if (mediaAdapter == null) {
                    MediaAdapter adapter2 = new MediaAdapter(galleryViewModel);
                    holder.a = adapter2;
                    recyclerView.setAdapter(adapter2);
                }
                // The recycler is made visible only once items exist. With null items its
                // visibility is left as it was.
                recyclerView.setVisibility(0);
                ((MediaAdapter) holder.a).d(mediaItems, new MediaListCallback(holder, mediaItemListener, 0));
            }
        }
        if ((dirty & 0xE4L) != 0L) {
            // Same steps as the media list, using ExtendedMediaAdapter and extraMediaItems.
            RecyclerView recyclerView = this.secondRecycler;
            Intrinsics_check:
            {
                i0_2.n(recyclerView, "recyclerView");
            }
            Boolean bool = Boolean.TRUE;
            if (extraItems != null && galleryViewModel != null && bool != null) {
                Log.d("Binding", "setRecyclerViewMediaItems()");
                fo.s_2 holder = new fo.s_2<>();
                RecyclerView.e_2 adapter = recyclerView.getAdapter();
                ExtendedMediaAdapter extendedAdapter = adapter instanceof ExtendedMediaAdapter ? (ExtendedMediaAdapter) adapter : null;
                holder.a = extendedAdapter;
                if (extendedAdapter == null) {
                    ExtendedMediaAdapter adapter2 = new ExtendedMediaAdapter(galleryViewModel);
                    holder.a = adapter2;
                    recyclerView.setAdapter(adapter2);
                }
                recyclerView.setVisibility(0);
                ((ExtendedMediaAdapter) holder.a).d(extraItems, new ExtendedMediaListCallback(holder, mediaItemListener, 0));
            }
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void h() {
        synchronized (this) {
            // 0x80 is included in every mask in c, so this forces a full rebind.
            this.dirtyFlags = 0x80L;
        }
        n();
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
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
    public boolean q(int variableId, Object variable) {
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
            dirtyFlags |= 0x10L;
        }
        b(3);
        n();
    }

    @Override
    public void setListener(MediaItemListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        b(9);
        n();
    }

    @Override
    public void setViewModel(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        b(22);
        n();
    }
}
