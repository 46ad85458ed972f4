/*
 * Hooks a fragment into Hilt. It lazily builds one fragment component, wraps the host context in a
 * component-aware ContextWrapper, and injects the concrete PurchaseFragment once on first attach.
 * On attach, control runs super.onAttach, then ensureContextWrapper, then generatedComponent, then
 * inject. getContext, onGetLayoutInflater and the view-model factory then hand out the wrapper or
 * component. The instance must be a PurchaseFragment, or the inject casts fail.
 */
package purchase2;

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked locking in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext skips its null check and returns the cached wrapper even after detach.
     */
    public boolean contextFixDisabled;
    /**
     * Set before injecting, so a second onAttach through either overload never injects again.
     */
    public boolean injected;
    public final Object componentLock;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper once per instance, so every later attach reuses the first one.
     */
    public final void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = fragment.util.DisableFragmentGetContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the locked re-read stops two
        // threads from each creating one.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if(super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }

        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the component-aware wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // sameActivity turns false only when an existing wrapper belongs to a different activity than the one
        // now attaching.
        if(contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        // Fails when a wrapper built for another activity already exists.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((PurchaseFragmentInjector)this.generatedComponent()).inject(((PurchaseFragment)this));
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) may itself call onAttach(Activity), which is one reason for
        // the injected flag.
        super.onAttach(context);
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((PurchaseFragmentInjector)this.generatedComponent()).inject(((PurchaseFragment)this));
        }
    }
}
