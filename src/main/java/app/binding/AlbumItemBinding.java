/*
 * Declares the binding for one album row in a gallery list. It holds the row's cover image and two
 * text views, plus the album item and click listener that a concrete subclass binds onto them.
 * Callers get an instance from inflate and then push data through the two abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

import listeners.AlbumListener;
import model.AlbumItem;

public abstract class AlbumItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public AlbumItemBinding(Object _bindingComponent, View _root, AppCompatImageView albumImage, AppCompatTextView albumTitle, AppCompatTextView albumCount) {
        // The 0 is the number of local fields the runtime observes, so this row reacts only to its
        // setters.
        super(_bindingComponent, _root, 0);
        this.albumImage = albumImage;
        this.albumTitle = albumTitle;
        this.albumCount = albumCount;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_gallery_album with the default binding component and returns the binding
        // the data binding runtime creates for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAlbumListener(AlbumListener albumListener);

    public AlbumListener albumListener;

    public AlbumItem album;
    public final AppCompatImageView albumImage;
    public final AppCompatTextView albumTitle;
    public final AppCompatTextView albumCount;

    public abstract void setAlbum(AlbumItem album);
}
