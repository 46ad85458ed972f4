/*
 * Hilt base for a dialog fragment. It lazily creates a FragmentComponentManager, wraps the host
 * context, and injects the ProcessingDialogFragment subclass once. getContext serves the wrapper,
 * and onGetLayoutInflater gives views their own wrapped context. Both onAttach overloads build the
 * wrapper and inject behind one shared flag, and the Activity overload first checks that the
 * activity has not changed.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import fragment.util.DisableFragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@SuppressWarnings("all")
public abstract class BaseProcessingDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * The Fragment's ContextWrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Decides in getContext whether the wrapper is still returned after the host context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile, so an unlocked read that sees it set also sees its construction completed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by the two onAttach overloads; once true it stays true.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check under the lock means concurrent first calls create only one component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is cached here; the component comes from it each time.
        return componentManager.generatedComponent();

    }

    /**
     * Built once; contextFixDisabled is only computed here, so it stays false until the first wrapper
     * exists.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Computed from the host context, not from the wrapper.
            contextFixDisabled = DisableFragmentGetContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless contextFixDisabled was set by an earlier wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory; the returned factory builds this dialog's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must run after super.onAttach so the host context is available to wrap.
        ensureContextWrapper();
        if (!injected) {
            // The flag is set first, so injection is not retried even if the cast or inject
            // throws.
            injected = true;
            ((ProcessingDialogFragmentInjector) generatedComponent()).inject((ProcessingDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives every view of this dialog a context wrapped for the fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment reattached to another activity fails here; a first attach or the same
        // activity passes.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // A no-op if the Context overload already created the wrapper.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ProcessingDialogFragmentInjector) generatedComponent()).inject((ProcessingDialogFragment) this);
        }
    }
}
