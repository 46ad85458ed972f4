/*
 * Base fragment that wires Hilt injection into the attach path. It lazily builds one
 * FragmentComponentManager and wraps the base context once in a Hilt context wrapper, which
 * getContext and the layout inflater then expose. On the first attach it casts the component to
 * FragmentInjector and injects itself as EditorHomeFragment. The wrapper, the context-fix flag and
 * the injected flag are set on first attach and kept afterwards.
 */
package home;

import ai.prinolix.editor.home.ui.editor.EditorHomeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import fragment.util.DisableFragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectFragment extends Fragment implements GeneratedComponentManager<Object>
{
	/**
	 * Set once by ensureContextWrapper and never rebuilt, so a later attach reuses it.
	 */
	public ContextWrapper contextWrapper;
	public boolean contextFixDisabled;
	
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	
	public boolean injected = false;
	
	@Override
	public final Object generatedComponent()
	{
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	public final void ensureContextWrapper()
	{
		if (contextWrapper == null)
		{
			// super.getContext() is used here because the overridden getContext calls back into
			// this method.
			Context baseContext = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
			contextFixDisabled = DisableFragmentGetContextFix.isContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Context getContext()
	{
		// With no base context, null is returned unless the context fix is disabled. In that case
		// the wrapper, possibly built earlier, is returned.
		if (super.getContext() == null && !contextFixDisabled)
		{
			return null;
		}
		
		ensureContextWrapper();
		return contextWrapper;
	}
	
	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		
		ensureContextWrapper();
		// In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when the fragment is
		// hosted by an activity, so both overloads may run for one attach; the flag keeps
		// injection to a single call.
		if (!injected)
		{
			injected = true;
			FragmentInjector injector =
					(FragmentInjector) generatedComponent();
			injector.injectFragment(((EditorHomeFragment) this));
		}
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning with a wrapped context makes views inflated through this inflater see the Hilt
		// wrapper rather than the plain host context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	
	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		// A wrapper left from an earlier attach must belong to this same activity, so a fragment
		// reattached to a different activity fails the check below.
		ContextWrapper contextWrapper = this.contextWrapper;
		
		//noinspection ConstantConditions
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
		                "onAttach called multiple times with different Context! "
				                + "Hilt Fragments should not be retained.");
		
		ensureContextWrapper();
		if (!injected)
		{
			injected = true;
			FragmentInjector injector =
					(FragmentInjector) generatedComponent();
			injector.injectFragment(((EditorHomeFragment) this));
		}
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
