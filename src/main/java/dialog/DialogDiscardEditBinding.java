/*
 * Binds the discard-edit dialog's layout and exposes its two buttons and the ad container as
 * fields. The public constructor maps the root's views into a four-slot array, and the private one
 * picks them out by index. Every binding-cycle override is a no-op, so nothing is ever pending or
 * rebound.
 */
package dialog;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

/**
 * Binding of dialog_discard_edit: the discard-edits dialog. It binds no variables; its views
 * are found by id.
 */
public final class DialogDiscardEditBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton discardButton;
    public final AppCompatButton cancelButton;
    public final FrameLayout nativeAd;

    static {
        // Each id maps to its index in the bindings array: discard 1, cancel 2, ad container 3.
        // Slot 0 is not used by these ids, and the highest index is 3, so mapBindings is asked for
        // 4 slots.
        sViewsWithIds.put(R.id.discardButton, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.nativeAd, 3);
    }

    public DialogDiscardEditBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private DialogDiscardEditBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0);
        this.discardButton = (AppCompatButton) bindings[1];
        this.cancelButton = (AppCompatButton) bindings[2];
        this.nativeAd = (FrameLayout) bindings[3];
        root.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return it for that view later.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll is empty here, so this call schedules nothing.
        invalidateAll();
    }

    public static DialogDiscardEditBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_discard_edit, parent, attachToParent);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
