/*
 * Binds a photo to its tile. setPhoto and setPhotoListener set bits in dirtyFlags and request a
 * rebind. executeBindings then loads the photo's uri into the image, applies a gradient overlay
 * and sets the check mark's visibility through helpers in ImageBindingsKt. A full pass attaches
 * one click handler to the image, and its taps go to onCallbackClick and on to the listener.
 */
package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

import app.bindings.ImageBindingsKt;
import callback.ClickCallback;
import listeners.PhotoListener;
import model.Photo;

public final class PhotoItemBindingImpl extends PhotoItemBinding implements ClickCallback.Listener {

    public final ClickCallback clickHandler;
    public final FrameLayout rootLayout;

    /**
     * Bits: 0x1 is the listener, 0x2 the photo and 0x4 a full invalidation; they are read and
     * cleared under the lock in executeBindings.
     */
    public long dirtyFlags = -1L;

    public PhotoItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Three tagged views: 0 is the root frame, 1 the image and 2 the check mark.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, null));
    }

    private PhotoItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (ImageView) _bindings[1]
                , (AppCompatImageView) _bindings[2]
        );
        this.photoImage.setTag(null);
        this.photoCheck.setTag(null);
        this.rootLayout = (FrameLayout) _bindings[0];
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        PhotoListener callback = this.photoListener;
        Photo data = this.photo;

        // Only the listener is checked; the photo is passed as it is, so the listener receives
        // null if setPhoto has not been called.
        if (callback != null) {
            callback.onItemSelected(data);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Photo data = this.photo;
        Uri thumbnailUri = null;

        // 0x6 is the photo bit (0x2) plus the full-invalidation bit (0x4); a change to the
        // listener alone (0x1) leaves the image as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                thumbnailUri = data.uri;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When no photo is set, as on the first full pass before setPhoto, the helpers receive
            // a null uri and a null photo.
            ImageBindingsKt.loadImage(this.photoImage, thumbnailUri);
            ImageBindingsKt.applyGradientOverlay(this.photoImage, data);
            ImageBindingsKt.bindVisibility(this.photoCheck, data);
        }

        // The handler goes on the image view, not the root frame, so only taps on the image are
        // reported.
        if ((dirtyFlags & 0x4L) != 0) {
            this.photoImage.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 0x4 drops other bits without loss, since both masks in executeBindings
            // include 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 4 and 11 select the listener and the photo; other ids return false to show they
            // were not handled.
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
        super.photoListener = photoListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setPhoto(Photo photo) {
        this.photo = photo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

}
