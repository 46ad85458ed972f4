/*
 * generatedComponent both builds the component manager on first call and returns its component, so
 * injection and any other caller share one component. onAttach builds the context wrapper before
 * injecting, and this class overrides only the Context overload of onAttach. getContext gives null
 * whenever the fragment is detached, unless the context fix is disabled.
 */
package trial;

import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.trial.TrialInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of TrialInfoFragment (what Hilt's Gradle plugin generates): the fragment component
 * is built lazily, the fragment's context is wrapped in it, view models come from Hilt's factory,
 * and the fragment is injected once on attach.
 */
public abstract class BaseTrialFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Double-checked locking: the volatile field and componentLock ensure only one manager is
     * created and it is seen fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Set before injecting, so a repeated onAttach on the same instance does not inject a second
     * time.
     */
    private boolean injected;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the first base context only, at the same moment the wrapper is
            // built.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached means the base context is null; returning null here avoids handing out the
        // wrapper of a former attachment.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's factories and settings but swaps in the
        // component-wrapped context for inflated views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The cast needs the concrete subclass to be TrialInfoFragment; any other subclass fails
        // with ClassCastException on first attach.
        if (!injected) {
            injected = true;
            ((TrialInjector) generatedComponent()).injectTrialInfoFragment((TrialInfoFragment) this);
        }
    }
}
