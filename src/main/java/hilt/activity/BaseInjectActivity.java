package hilt.activity;

import androidx.lifecycle.z0_2;

import components.ComponentManager;
import dagger.hilt.android.internal.managers.a_2;
import viewmodel.ViewModelFactories;

/**
 * The listener is registered in the constructor so it is in place before the activity gets a
 * context.
 */
public abstract class BaseInjectActivity extends androidx.appcompat.app.c_2 implements ComponentManager
{
	public volatile a_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	
	public BaseInjectActivity()
	{
		addOnContextAvailableListener(new ActivityContextListener(this));
	}
	
	@Override
	public final Object generatedComponent()
	{
		// Double-checked locking. componentManager is volatile, so a reader outside the lock sees
		// a fully built instance, created at most once per activity.
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new a_2(this);
				}
			}
		}
		return componentManager.b();
	}
	
	@Override
	public final z0_2.b_2 getDefaultViewModelProviderFactory()
	{
		return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
	}
}
