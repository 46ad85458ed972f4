/*
 * Base for one share-option tile: it holds the single image view plus the item and listener
 * variables, which the concrete binding reads when drawing the icon and handling clicks.
 */
package app.share.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.share.option.ShareOptionItem;
import app.share.option.ShareOptionListener;

public abstract class ShareItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public ShareOptionItem item;
    public ShareOptionListener listener;
    public static final int DEFAULT_FLAGS = 0;

    public abstract void setItem(ShareOptionItem item);

    public abstract void setListener(ShareOptionListener listener);

    public ShareItemBinding(final Object component, final View root, final AppCompatImageView imageView) {
        super(component, root, 0);
        this.imageView = imageView;
    }
}
