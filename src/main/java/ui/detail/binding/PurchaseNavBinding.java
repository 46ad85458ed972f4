/*
 * Binds a layout whose FrameLayout root holds a view with id purchase_nav_host. It declares no
 * variables and no expressions, so a rebind only clears its dirty bit.
 */
package ui.detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

public final class PurchaseNavBinding extends BasePurchaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mRootView;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Goes into slot 1 of the 2-slot bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.purchase_nav_host, 1);
    }

    public PurchaseNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // invalidateAll below replaces this, leaving only bit 1 pending.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, PurchaseNavBinding.sViewsWithIds);
        this.mRootView = (FrameLayout)bindings[0];
        this.mRootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is all a pass does.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every change reports false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so any variable passed in is reported as handled and then
        // ignored.
        return true;
    }
}
