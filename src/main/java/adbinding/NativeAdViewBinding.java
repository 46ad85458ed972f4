/*
 * The constructor runs mapBindings over the layout's views, keeps the NativeAdView as a typed
 * field and marks the root as bound. It then schedules a first pass. invalidateAll,
 * executeBindings and hasPendingBindings share one dirty flag, read and written under the instance
 * lock.
 */
package adbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.skychanger.R;

/**
 * Common part of the native ad layouts' bindings: the root (slot 0) and the NativeAdView (slot 1)
 * that NativeAdBinder fills. No expressions are bound, so a pass only clears the dirty flag.
 */
public abstract class NativeAdViewBinding extends ViewDataBinding {
    /**
     * Only views whose id appears here get a slot beyond the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nativeAdView, 1);
    }

    public final NativeAdView nativeAdView;

    private boolean dirty;

    protected NativeAdViewBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 2 must exceed the highest slot index in sViewsWithIds, which is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NativeAdViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nativeAdView = (NativeAdView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this binding.
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; false tells the caller the id is not handled here.
        return false;
    }
}
