/*
 * Binds the general settings screen. Setting the view model or purchase settings marks a bit in
 * dirtyFlags and requests a rebind. executeBindings then unchecks the switch, passes both values
 * down to the included plan header binding, attaches click handlers on a full pass, and finally
 * runs the header's own pending bindings. Six ClickCallback instances with distinct source ids
 * route taps to onCallbackClick, which posts a matching SettingOption event on the view model.
 * Invalidation, pending checks and the lifecycle owner are passed on to the header as well.
 */
package app.binding;

import ai.prinolix.editor.home.ui.container.SettingViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.mirator.skychanger.R;

import app.core.throttle.Event;
import callback.ClickCallback;
import purchase.PurchasePackageModel;

public final class GeneralSettingsBindingImpl extends GeneralSettingsBinding implements ClickCallback.Listener {
    /**
     * At view index 1 the layout includes header_navigation_drawer, whose binding goes into slot 9
     * of the 18-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that have ids but no bound expressions; they are mapped to slots 10 to 17 so
     * mapBindings fills them too.
     */
    public static final SparseIntArray viewsWithIds;
    public final ClickCallback facebookClickHandler;
    public final ClickCallback contactClickHandler;
    public final ClickCallback feedbackClickHandler;
    public final ClickCallback ratingClickHandler;
    public final ClickCallback instagramClickHandler;
    public final ClickCallback termsClickHandler;

    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(
                18);
        includes.setIncludes(1
                , new String[]{"header_navigation_drawer"}
                , new int[]{9}
                , new int[]{R.layout.header_navigation_drawer});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.label, 10);
        viewsWithIds.put(R.id.removeAdsParent, 11);
        viewsWithIds.put(R.id.megaphoneIcon, 12);
        viewsWithIds.put(R.id.removeAdsLabel, 13);
        viewsWithIds.put(R.id.inspiredLabel, 14);
        viewsWithIds.put(R.id.getInspiredParent, 15);
        viewsWithIds.put(R.id.termsSupportLabel, 16);
        viewsWithIds.put(R.id.termsSupportParent, 17);
    }

    public GeneralSettingsBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings fills 18 slots with the tagged views, the included header binding and the
        // id-only views; the private constructor then casts them by index.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 18, includes, viewsWithIds));
    }

    private GeneralSettingsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (SwitchCompat) _bindings[2]
                , (MaterialButton) _bindings[7]
                , (MaterialButton) _bindings[4]
                , (MaterialButton) _bindings[6]
                , (PlanHeaderBinding) _bindings[9]
                , (MaterialButton) _bindings[3]
                , (MaterialButton) _bindings[5]
                , (ConstraintLayout) _bindings[11]
                , (ScrollView) _bindings[0]
                , (MaterialButton) _bindings[8]
        );
        this.toggleSwitch.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        ViewDataBinding include = this.headerInclude;
        // setContainedBinding links the header binding to this one, so the header's rebind
        // requests go through this binding.
        if (include != null) {
            setContainedBinding(include);
        }
        this.ratingButton.setTag(null);
        ((ConstraintLayout) _bindings[1]).setTag(null);
        this.feedbackButton.setTag(null);
        this.scrollView.setTag(null);
        this.logoutButton.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // listeners
        this.contactClickHandler = new ClickCallback(this, 5);
        this.ratingClickHandler = new ClickCallback(this, 3);
        this.instagramClickHandler = new ClickCallback(this, 1);
        this.termsClickHandler = new ClickCallback(this, 6);
        this.feedbackClickHandler = new ClickCallback(this, 4);
        this.facebookClickHandler = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        SettingViewModel vm = null;
        // Each case reads the view model at tap time, so the latest one set is used; with no view
        // model, the tap is ignored.
        switch (sourceId) {

            case 1:
                vm = this.viewModel;
                boolean vmNotNull = vm != null;
                if (vmNotNull)
                    vm.settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.INSTAGRAM));

                break;

            case 2:
                vm = this.viewModel;
                vmNotNull = vm != null;
                if (vmNotNull)
                    vm.settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.FACEBOOK));

                break;

            case 3:
                vm = this.viewModel;
                vmNotNull = vm != null;
                if (vmNotNull)
                    vm.settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.RATING));

                break;

            case 4:
                vm = this.viewModel;
                vmNotNull = vm != null;
                if (vmNotNull)
                    vm.settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.FEEDBACK));

                break;

            case 5:
                vm = this.viewModel;
                vmNotNull = vm != null;
                if (vmNotNull)
                    vm.settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.CONTACTUS));

                break;
            case 6:
                vm = this.viewModel;
                vmNotNull = vm != null;
                if (vmNotNull)
                    vm.settingEvent.setValue(new Event<>(SettingViewModel.SettingOption.TERMS_AND_CONDITIONS));

                break;
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set during this pass survives for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchasePackageModel settings = this.settings;
        SettingViewModel viewModel = this.viewModel;

        // 10 is 0x2 (settings) plus 0x8 (full invalidation), so a new settings value or a full
        // pass unchecks the switch and hands the settings to the header.
        if ((dirtyFlags & 10L) != 0) {
            // the switch is reset to unchecked whenever the settings change
            SwitchCompat toggleSwitch = this.toggleSwitch;
            // Checks the current state first, so a switch that is already unchecked is left
            // untouched.
            if (toggleSwitch.isChecked()) {
                toggleSwitch.setChecked(false);
            }
            this.headerInclude.setSettings((settings));
        }
        // 8 is the full-invalidation bit alone, and the handlers are fixed objects. The pairing
        // goes by field: for example, primaryButton fires source 5 (CONTACTUS) and ratingButton
        // fires source 1 (INSTAGRAM).
        if ((dirtyFlags & 8) != 0) {
            this.primaryButton.setOnClickListener(this.contactClickHandler);
            this.secondaryButton.setOnClickListener(this.facebookClickHandler);
            this.tertiaryButton.setOnClickListener(this.feedbackClickHandler);
            this.ratingButton.setOnClickListener(this.instagramClickHandler);
            this.feedbackButton.setOnClickListener(this.ratingClickHandler);
            this.logoutButton.setOnClickListener(this.termsClickHandler);
        }
        // 12 is 0x4 (view model) plus 0x8, so the header receives the view model on a change or on
        // a full pass.
        if ((dirtyFlags & 12) != 0) {
            this.headerInclude.setViewModel((viewModel));
        }
        // Runs the header's pending bindings after its inputs have been set in this pass, so it
        // binds the new values.
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header alone also counts, because this binding triggers its
        // execution.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops earlier bits without loss, since every mask in executeBindings
            // includes 8; the header is invalidated too, so its click handler is attached again.
            dirtyFlags = 8;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the one field the base constructor reserved: the header
                // binding.
                return headerInclude((PlanHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean headerInclude(PlanHeaderBinding HeaderInclude, int fieldId) {
        // Only field id 0 is handled; it marks bit 0x1 and returns true to report the change as
        // relevant.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested header binding uses the same lifecycle.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 18 and 22 select settings and the view model; the header and drawer bindings use
            // the same ids.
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
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setSettings(PurchasePackageModel settings) {
        this.settings = settings;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

}
