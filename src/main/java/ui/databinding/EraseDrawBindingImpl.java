/*
 * Fills EraseDrawBinding from a four-slot view array and tags the root with itself. With no
 * variables or observed fields, a rebind only clears the dirty flag that invalidateAll sets to
 * 0x1.
 */
package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.mirator.skychanger.R;

public final class EraseDrawBindingImpl extends EraseDrawBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout and the three ids fill slots 1 to 3, hence the count
        // of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.materialButtonToggleGroup, 1);
        sViewsWithIds.put(R.id.btnErase, 2);
        sViewsWithIds.put(R.id.btnDraw, 3);
    }
    public long dirtyFlags = -1L;

    public EraseDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EraseDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass: draw comes from slot 3 (btnDraw), erase from
        // slot 2 (btnErase), and the group from slot 1.
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (MaterialButtonToggleGroup) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set dirtyFlags to -1, leaving it at 0x1 until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag is set; invalidateAll sets the flag and executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although this binding stores no variables.
        boolean variableSet = true;
            return variableSet;
    }
}
