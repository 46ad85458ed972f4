/*
 * Binds the save-edit dialog's layout, exposing the action button, the watch-ad text and the ad
 * container. Views are gathered once into a four-slot array by mapBindings and cast into final
 * fields by the private constructor. With no variables, every binding-cycle override is empty or
 * returns false, so nothing is ever pending.
 */
package dialog;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

/**
 * Binding of dialog_save_edit: the save-edit dialog. It binds no variables; its views
 * are found by id.
 */
public final class DialogSaveEditBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton actionButton;
    public final TextView watchAdTV;
    public final FrameLayout nativeAd;

    static {
        // Slots in the bindings array: action button 1, watch-ad text 2, ad container 3. Slot 0 is
        // not used by these ids, so mapBindings gets 4 slots to reach index 3.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.watchAdTV, 2);
        sViewsWithIds.put(R.id.nativeAd, 3);
    }

    public DialogSaveEditBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private DialogSaveEditBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0);
        this.actionButton = (AppCompatButton) bindings[1];
        this.watchAdTV = (TextView) bindings[2];
        this.nativeAd = (FrameLayout) bindings[3];
        root.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil looks for
        // it.
        root.setTag(R.id.dataBinding, this);
        // This class's invalidateAll is empty, so the call has no effect.
        invalidateAll();
    }

    public static DialogSaveEditBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_save_edit, parent, attachToParent);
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
