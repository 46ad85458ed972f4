package home;

import ai.prinolix.editor.home.ui.editor.EditorHomeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.z0_2;

import components.ComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import fragment.util.DisableFragmentGetContextFix;
import util.DateFormatter;
import viewmodel.ViewModelFactories;

/**
 * Base fragment that wraps its context and runs injection once on attach.
 */
public abstract class BaseInjectFragment extends Fragment implements ComponentManager
{
	public ViewComponentManager$FragmentContextWrapper contextWrapper;
	public boolean allowContextFallback;
	
	public volatile f_2 componentManager;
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
					componentManager = new f_2(this);
				}
			}
		}
		return componentManager.b();
	}
	
	public final void ensureContextWrapper()
	{
		// Built once and reused afterwards, even if the base context later changes.
		if (contextWrapper == null)
		{
			Context baseContext = super.getContext();
			contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
			// Read only when the wrapper is built, so it stays fixed from then on.
			allowContextFallback = DisableFragmentGetContextFix.isContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Context getContext()
	{
		// With no base context, null is returned unless the fallback flag is set. In that case the
		// wrapper, possibly built earlier, is returned.
		if (super.getContext() == null && !allowContextFallback)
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
		// Both onAttach overloads inject; the flag makes only the first one do it.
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
		// Each inflater gets its own new wrapper rather than the shared context wrapper.
		return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
	}
	
	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		// A later attach must come from the same activity. A fragment reattached to a different
		// activity fails the state check.
		ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
		
		//noinspection ConstantConditions
		DateFormatter.checkState(contextWrapper == null || f_2.c(contextWrapper) == activity,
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
	public final z0_2.b_2 getDefaultViewModelProviderFactory() {
		return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
	}
}
