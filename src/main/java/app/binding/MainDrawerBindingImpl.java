/*
 * Binds the home container. The view model and settings set on it are recorded as dirty bits and,
 * in executeBindings, forwarded into the included general settings binding, whose bindings then
 * run in the same pass. A full pass also attaches a click handler to the content frame, and that
 * handler's callback performs no action. Invalidation, pending checks and the lifecycle owner are
 * passed on to the settings binding.
 */
package app.binding;

import ai.prinolix.editor.home.ui.container.SettingViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.mirator.skychanger.R;

import callback.ClickCallback;
import purchase.PurchasePackageModel;

public final class MainDrawerBindingImpl extends MainDrawerBinding implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ClickCallback clickHandler;

    public long dirtyFlags = -1L;

    static {
        // View index 2 (the navigation view) includes general_settings, whose binding goes into
        // slot 3 of the 8-slot array.
        includes = new ViewDataBinding.IncludedLayouts(
                8);
        includes.setIncludes(2
                , new String[]{"general_settings"}
                , new int[]{3}
                , new int[]{R.layout.general_settings});
        // Id-only views go into slots 4 to 7; the toolbar (slot 5) and the loading animation (slot
        // 7) are among them and are still passed to the base constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 4);
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.lottiePbLoading, 7);
    }

    public MainDrawerBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includes, viewsWithIds));
    }

    private MainDrawerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (DrawerLayout) _bindings[0]
                , (FrameLayout) _bindings[1]
                , (GeneralSettingsBinding) _bindings[3]
                , (LottieAnimationView) _bindings[7]
                , (NavigationView) _bindings[2]
                , (MaterialToolbar) _bindings[5]
        );
        this.drawerLayout.setTag(null);
        this.contentFrame.setTag(null);
        ViewDataBinding include = this.settingsInclude;
        if (include != null) {
            // Links the settings binding to this one, so its rebind requests go through this
            // binding.
            setContainedBinding(include);
        }
        this.navigationView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        // clicks on the content frame are consumed without an action
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchasePackageModel settings = this.settings;
        SettingViewModel viewModel = this.viewModel;

        // 8 is the full-invalidation bit, so the frame's click handler is attached only on a full
        // pass.
        if ((dirtyFlags & 8) != 0) {
            this.contentFrame.setOnClickListener(this.clickHandler);
        }
        // 10 is settings (0x2) plus 0x8; before any settings are set, null is passed down.
        if ((dirtyFlags & 10L) != 0) {
            this.settingsInclude.setSettings((settings));
        }
        // 12 is the view model bit (0x4) plus 0x8.
        if ((dirtyFlags & 12) != 0) {
            this.settingsInclude.setViewModel((viewModel));
        }
        // Runs the settings binding after its inputs are set, so the new values take effect in
        // this pass.
        executeBindingsOn(settingsInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested settings binding also counts as pending here.
        if (settingsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 clears other bits without loss, since every mask in executeBindings
            // includes 8.
            dirtyFlags = 8;
        }
        settingsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return settingsInclude((GeneralSettingsBinding) object, fieldId);
        }
        return false;
    }

    private boolean settingsInclude(GeneralSettingsBinding SettingsInclude, int fieldId) {
        // Only field id 0 marks bit 0x1 and is reported as handled; other field ids from the
        // settings binding return false.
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
        settingsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 18:
                // The abstract type declares no settings setter, so storing the value, setting bit
                // 0x2, notifying id 18 and requesting a rebind are all done here directly.
                this.settings = (PurchasePackageModel) variable;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(18);
                requestRebind();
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

}
