/*
 * Binds one share-option tile. setItem and setListener store their value and mark a dirty bit, and
 * executeBindings then loads the item's icon into the image with Glide. A click callback forwards
 * the item's type to the listener. The click listener is attached once, on the full rebind that
 * the constructor triggers, and it reads item and listener at click time, so later changes need no
 * rebind.
 */
package app.share.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mirator.skychanger.R;

import callback.ClickCallback;
import app.share.option.ShareOptionItem;
import app.share.option.ShareOptionListener;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemBindingImpl extends ShareItemBinding implements ClickCallback.Listener
{
    public final ClickCallback mCallback17;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ShareItemBindingImpl(final DataBindingComponent component, final View root) {
        // The mapped array has a single slot, and that view becomes imageView.
        super(component, root, (AppCompatImageView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onCallbackClick, which ignores it because this tile has
        // only one clickable view.
        this.mCallback17 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCallbackClick(final int sourceId, final View view) {
        final ShareOptionItem item = this.item;
        final ShareOptionListener listener = this.listener;
        // A click before both item and listener are set does nothing.
        if (listener != null && item != null) {
            listener.shareTo(item.type);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Variable ids 11 and 13 match those passed to notifyPropertyChanged in the setters. Any other id returns
        // false.
        if (11 == variableId) {
            this.setItem((ShareOptionItem)variable);
        }
        else {
            if (13 != variableId) {
                handled = false;
                return handled;
            }
            this.setListener((ShareOptionListener)variable);
        }
        return handled;
    }

    @Override
    public final void setItem(final ShareOptionItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public final void setListener(final ShareOptionListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ShareOptionItem item = this.item;
        // Flag 0x1 marks a changed item, 0x4 a full rebind.
        final long itemChanged = 5L & dirtyFlags;
        // With no item, iconRes stays 0 and that value is still handed to Glide.
        final int iconRes = itemChanged != 0L && item != null ? item.iconRes : 0;
        if (itemChanged != 0L) {
            final AppCompatImageView imageView = this.imageView;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            // The margin dimension in pixels doubles as the corner radius. CenterCrop runs before
            // RoundedCorners, so the corners are rounded on the cropped image.
            final int dimensionPixelSize = imageView.getResources().getDimensionPixelSize(R.dimen.share_list_item_margin_top);
            ((RequestBuilder) Glide.with(imageView.getContext()).load(iconRes).transform(new CenterCrop(), new RoundedCorners(dimensionPixelSize))).into(imageView);
        }
        // A listener change alone sets 0x2, which no mask here tests, so it rewrites no view; the
        // click path reads the listener field directly.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.imageView.setOnClickListener(this.mCallback17);
        }
    }
}
