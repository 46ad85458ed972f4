/*
 * Lets Hilt inject SkyFeatureFragment and supply its context, inflater and view model factory. The
 * fragment component manager is built lazily on first request and backs generatedComponent. Both
 * onAttach overloads build the context wrapper before calling inject(), so the component is
 * available when injection runs. The injected flag makes the injection happen only once per
 * instance, whichever overload arrives first. After attaching, getContext returns the wrapper
 * rather than the host context.
 */
package skyfeature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.skyfeature.SkyFeatureFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import fragment.util.DisableFragmentGetContextFix;

/**
 * Hilt base of SkyFeatureFragment: gives it the fragment component's context and the Hilt view
 * model factory, so its SkyFeatureViewModel comes from the app's ViewModelFactory.
 */
public abstract class SkyBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Volatile plus componentLock give double-checked locking, so only one manager is created and
     * other threads see it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(); this flag keeps the second call from injecting the
     * fragment again.
     */
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The wrapper is built once, from the first base context seen, and then reused on every later
     * attach; that reuse is why onAttach(Activity) checks that the activity has not changed.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = DisableFragmentGetContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, so this returns null instead of a stale wrapper
        // unless the fix is disabled. contextFixDisabled is still false before the first attach,
        // so an unattached fragment also gets null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep the old wrapper, so a
        // different activity fails here with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((SkyFeatureFragmentInjector) generatedComponent()).injectSkyFeatureFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component-wrapped context, so view-level
        // injection can reach the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory; view models Hilt does not provide
        // still come from the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
