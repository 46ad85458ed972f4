/*
 * Binds the plan header. A full pass attaches one click handler to the action button, and each tap
 * posts a TRIAL setting event on the current view model. The view model is read at tap time rather
 * than bound to any view, so setting it only marks a bit and schedules a rebind.
 */
package app.binding;

import ai.prinolix.editor.home.ui.container.SettingViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mirator.skychanger.R;

import app.core.throttle.Event;
import callback.ClickCallback;
import purchase.PurchasePackageModel;

public final class PlanHeaderBindingImpl extends PlanHeaderBinding implements ClickCallback.Listener {

    /**
     * Id-only views placed in slots 2 and 3 so mapBindings fills them.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.photoStudioLogo, 2);
        viewsWithIds.put(R.id.planLabel, 3);
    }

    public final ClickCallback clickHandler;

    public long dirtyFlags = -1L;

    public PlanHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Four slots: 0 is the root layout, 1 the action button, and 2 and 3 the id-only views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, viewsWithIds));
    }

    private PlanHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (MaterialButton) _bindings[1]
                , (AppCompatImageView) _bindings[3]
        );
        this.actionButton.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        SettingViewModel vm = this.viewModel;

        boolean vmNotNull = vm != null;
        // Without a view model, the tap is ignored; otherwise each tap wraps TRIAL in a new Event
        // and sets it on settingEvent.
        if (vmNotNull)
            vm.settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.TRIAL));

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-invalidation bit 0x4 is checked; the view model bit 0x2 changes no view,
        // because the model is read on click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full pass only needs bit 0x4, which attaches the click handler again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The same variable ids as the settings and drawer bindings, so a parent can forward
            // values by id.
            case 18:
                setSettings((PurchasePackageModel) variable);
                return true;
            case 22:
                setViewModel((SettingViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setSettings(PurchasePackageModel settings) {
    }

}
