/*
 * Concrete binding for the sky feature screen. The constructor maps an eleven-slot view array,
 * links the two included bindings as contained children, builds a click callback and requests a
 * first pass. Changes arrive as dirty bits: 0x1 and 0x2 from the included bindings, 0x4 from
 * setViewModel and 0x8 from invalidateAll. executeBindings snapshots and clears these bits under
 * the lock, applies the parts they select, then runs the included bindings' own pending passes.
 */
package ui.databinding;

import ai.prinolix.photoeditor.glengine.view.GLView;
import ai.prinolix.solmevia.ui.SkyViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutCardProgressBinding;
import binding.LayoutFeatureTaskBarBinding;
import callback.ClickCallback;
import com.mirator.skychanger.R;

public final class FeaturesBindingImpl extends FeaturesBinding implements ClickCallback.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, holds the two includes, which go to slots 2 and 3. Slot 1 is
        // the task bar frame and the ids fill slots 4 to 10, giving 11 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
        0, new String[] {"layout_feature_task_bar", "layout_card_progress"},
        new int[] {2, 3},
        new int[] {R.layout.layout_feature_task_bar,
                R.layout.layout_card_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.glParent, 6);
        sViewsWithIds.put(R.id.glView, 7);
        sViewsWithIds.put(R.id.fcSubFeatures, 8);
        sViewsWithIds.put(R.id.bgRvFeatures, 9);
        sViewsWithIds.put(R.id.rvFeatures, 10);
    }
    /**
     * The -1 here is overwritten by the constructor's invalidateAll, which sets exactly 0x8.
     */
    public long dirtyFlags = -1L;
    public final ClickCallback mCallback7;

    public FeaturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeaturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[9]
            , (FragmentContainerView) bindings[8]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[6]
            , (GLView) bindings[7]
            , (LayoutFeatureTaskBarBinding) bindings[2]
            , (LayoutCardProgressBinding) bindings[3]
            , (RecyclerView) bindings[10]
            , (Toolbar) bindings[4]
            );
        TextView title = (TextView) bindings[5];
        // The tags the layout put on bound views are cleared once mapping is done.
        this.taskBarLayout.setTag(null);
        // Included layouts point back to this binding as their container
        ViewDataBinding containedTaskBar = this.taskBarBinding;
        if (containedTaskBar != null) {
            setContainedBinding(containedTaskBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding containedProgress = this.progressBinding;
        if (containedProgress != null) {
            setContainedBinding(containedProgress);
        }
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll() requests the first pass, which installs it on taskBarLayout.
        this.mCallback7 = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public final void setViewModel(SkyViewModel viewModel) {
                this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 22 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change flagged during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkyViewModel viewModel = this.viewModel;
        long viewModelDirty = dirtyFlags & 0xcL;
        // Only a full invalidation reaches this branch. After invalidateAll the flags are 0x8, so
        // the listener and progress text are set; a later setViewModel alone (0x4) skips them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.taskBarLayout.setOnClickListener(mCallback7);
            this.progressBinding.setProgressText(getRoot().getResources().getString(R.string.configuring_files));
        }
        // The mask 0xc covers 0x4 and 0x8. Flags of 0x4 give 0x4 and flags of 0x8 give 0x8, both
        // non-zero, while 0x1 or 0x2 alone give 0 and leave the model untouched.
        if (viewModelDirty != 0) {
            this.taskBarBinding.setModel(viewModel);
            this.taskBarBinding.setFunction(viewModel);
        }
        // The included bindings run their own pending work on every pass, whatever bits this pass
        // saw.
        executeBindingsOn(this.taskBarBinding);
        executeBindingsOn(this.progressBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here too, matching the child passes
        // that executeBindings runs.
        if (taskBarBinding.hasPendingBindings()) {
                return true;
        }
        if (progressBinding.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        // The children are invalidated too, so the first pass and every full pass rebind them as
        // well.
        taskBarBinding.invalidateAll();
        progressBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other local ids return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskBarBinding(((LayoutFeatureTaskBarBinding) object), fieldId);
            case 1 :
                return onChangeProgressBinding(((LayoutCardProgressBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTaskBarBinding(LayoutFeatureTaskBarBinding TaskBarBinding, int fieldId) {
        // Only field id 0 marks the include dirty and returns true to ask for a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(LayoutCardProgressBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(
            LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layouts observe lifecycle-aware data on their
        // own.
        taskBarBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 22 :
                setViewModel((SkyViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * The loading overlay's click: it only keeps the click from the views under it.
     */
    @Override
    public final void onCallbackClick(int sourceId, View view) {
    }
}
