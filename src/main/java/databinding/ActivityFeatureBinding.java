/*
 * Binds the feature activity's layout, which only exposes its navigation host container. There are
 * no variables or expressions, so the binding cycle does nothing beyond requesting rebinds.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mirator.skychanger.R;

/**
 * Binding of activity_feature: the editor's navigation host, with no variables.
 */
public class ActivityFeatureBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings puts the view with this id at index 1 of the bindings array. Index 0 is the
        // view whose tag the constructor clears, which is why 2 slots are requested.
        sViewsWithIds.put(R.id.feature_nav_host_fragment, 1);
    }

    public final FragmentContainerView featureNavHostFragment;

    public ActivityFeatureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        featureNavHostFragment = (FragmentContainerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Storing itself under R.id.dataBinding lets DataBindingUtil find this binding from the
        // root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
