/*
 * Abstract data-binding base for one gallery cell: it holds the cell's image and check-mark views,
 * keeps the bound Photo and PhotoListener in public fields, and leaves their setters to a concrete
 * subclass.
 */
package databinding;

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

/**
 * Base for one cell of the gallery's demo strip (item_gallery_media): the image, a check mark
 * overlay, and the Photo and listener set through the setters.
 */
public abstract class MediaItemBinding extends ViewDataBinding {

    public MediaItemBinding(Object _bindingComponent, View _root, ImageView photoImage, AppCompatImageView photoCheck) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.photoImage = photoImage;
        this.photoCheck = photoCheck;
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_gallery_media with the default binding component; root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Not final, unlike the view fields, so the abstract setters can store a new value.
     */
    public Photo photo;
    public final ImageView photoImage;
    public final AppCompatImageView photoCheck;
    public PhotoListener photoListener;

    public abstract void setPhoto(Photo photo);

    public abstract void setPhotoListener(PhotoListener photoListener);
}
