/*
 * Declares the binding for one photo tile in the extended gallery. It holds the photo image, a
 * check mark view, and the photo and listener that a concrete subclass binds onto them. inflate
 * builds it from item_gallery_extended_media with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

import listeners.PhotoListener;
import model.Photo;

public abstract class PhotoItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public PhotoItemBinding(Object _bindingComponent, View _root, ImageView photoImage, AppCompatImageView photoCheck) {
        // No observed local fields, so the tile updates only when setPhoto or setPhotoListener is
        // called.
        super(_bindingComponent, _root, 0);
        this.photoImage = photoImage;
        this.photoCheck = photoCheck;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_extended_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPhotoListener(PhotoListener photoListener);

    public Photo photo;
    public final ImageView photoImage;
    public final AppCompatImageView photoCheck;
    public PhotoListener photoListener;

    public abstract void setPhoto(Photo photo);

}
