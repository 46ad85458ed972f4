/*
 * Base fragment that gives Hilt a component for this fragment, created lazily under a lock, and a
 * wrapped context built from the host context. On the first attach it asks the component to inject
 * the fragment through onHomeContainer, which requires this to be a HomeContainerFragment or the
 * cast fails. The layout inflater and the default view-model factory are both routed through Hilt
 * helpers around this fragment.
 */
package app.dispatch;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * An abstract superclass for Hilt Fragments that injects {@link HomeContainerFragment} on attach.
 */
public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper and then reused. It is never reset, so a later attach
     * to a different activity is caught by the check in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built. When true, getContext returns the
     * wrapper even after the host context is gone.
     */
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager; the field is volatile so the
     * double-checked read in generatedComponent() sees a fully built manager.
     */
    public final Object componentLock;
    /**
     * Set before injecting, so onHomeContainer runs once per instance even if onAttach runs again.
     */
    public boolean injected;

    public HiltFragment() {
        componentLock = new Object();
        injected = false;
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Lazily wraps the host context for Hilt.
    public final void ensureContextWrapper() {
        // Only the first call, made while the wrapper is null, builds it; the context-fix flag is
        // also fixed at that moment.
        if (this.contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = fragment.util.DisableFragmentGetContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, return null instead of the wrapper, unless contextFixDisabled
        // was set when the wrapper was built.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when there is no wrapper yet, or on a re-attach to the same
        // activity; a different activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((HomeContainerListener) generatedComponent()).onHomeContainer((HomeContainerFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not compare the wrapper's activity with the
        // new context.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((HomeContainerListener) generatedComponent()).onHomeContainer((HomeContainerFragment) this);
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapped around the inflater, so views this fragment inflates
        // get the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built over the superclass's default factory, which is passed
        // in to it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
