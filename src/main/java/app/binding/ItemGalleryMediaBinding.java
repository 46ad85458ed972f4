/*
 * Setters record changed inputs as bits in dirtyFlags, notify the property and request a rebind.
 * executeBindings takes the flags and applies only what they call for. A new photo or a full pass
 * reloads the image, its gradient overlay and the check mark's visibility. Only a full pass sets
 * the image's click listener. A click comes back through onCallbackClick, which hands the current
 * photo to the listener.
 */
package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.mirator.skychanger.R;

import app.bindings.ImageBindingsKt;
import callback.ClickCallback;
import databinding.MediaItemBinding;
import listeners.PhotoListener;
import model.Photo;

/**
 * Binds a demo Photo to its cell of the gallery's demo strip and sends image clicks to the
 * PhotoListener. Same bindings as PhotoItemBindingImpl, on item_gallery_media.
 */
public final class ItemGalleryMediaBinding extends MediaItemBinding implements ClickCallback.Listener {

    /**
     * Routes image clicks to onCallbackClick with source id 1. It is created once, so the listener
     * set during the full pass stays valid when the photo changes.
     */
    public final ClickCallback clickHandler;

    /**
     * Bits: 0x1 photoListener, 0x2 photo, 0x4 full rebind.
     */
    public long dirtyFlags = -1L;

    public ItemGalleryMediaBinding(DataBindingComponent _bindingComponent, View _root) {
        // Three slots: root 0, image 1, check mark 2.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, null));
    }

    private ItemGalleryMediaBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The superclass takes the image from slot 1 and the check mark from slot 2.
        super(_bindingComponent, _root, (ImageView) _bindings[1], (AppCompatImageView) _bindings[2]);
        this.photoImage.setTag(null);
        this.photoCheck.setTag(null);
        ((FrameLayout) _bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this binding.
        _root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickCallback(this, 1);
        // Starts with the full-pass bit, so the first pass also sets the click listener.
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        // Fields are read at click time, so the listener and photo set last are used; if either is
        // null the click does nothing.
        PhotoListener callback = this.photoListener;
        if (callback != null && this.photo != null) {
            callback.onItemSelected(this.photo);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock; a setter that runs during the pass sets
            // its bit again and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Photo data = this.photo;
        // 0x6 means a photo change or a full pass. Example: after setPhoto the flags are 0x2, and
        // 0x2 & 0x6 is nonzero, so the image reloads. A null photo leaves the views as they were.
        if ((dirtyFlags & 0x6L) != 0 && data != null) {
            Uri thumbnailUri = data.uri;
            ImageBindingsKt.loadImage(this.photoImage, thumbnailUri);
            ImageBindingsKt.applyGradientOverlay(this.photoImage, data);
            ImageBindingsKt.bindVisibility(this.photoCheck, data);
        }
        // After setPhoto alone, 0x2 & 0x4 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.photoImage.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags: the full-pass bit already passes the 0x6 test,
            // so the photo bit is not needed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 and 11 are the same property ids the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 4:
                setPhotoListener((PhotoListener) variable);
                return true;
            case 11:
                setPhoto((Photo) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setPhotoListener(PhotoListener photoListener) {
        // The listener bit 0x1 starts nothing in executeBindings; clicks read this field directly.
        this.photoListener = photoListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setPhoto(Photo photo) {
        // Sets bit 0x2, so the next pass reloads the image, overlay and check mark from this
        // photo.
        this.photo = photo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
