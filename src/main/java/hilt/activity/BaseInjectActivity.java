/*
 * Base activity that lazily builds one Hilt ActivityComponentManager and hands out its component.
 * Its constructor registers the listener that injects once the context is ready. The injected flag
 * is shared with ActivityContextListener. The default view-model factory is wrapped by Hilt's
 * activity factory.
 */
package hilt.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object>
{
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	
	public BaseInjectActivity()
	{
		addOnContextAvailableListener(new ActivityContextListener(this));
	}
	
	@Override
	public final Object generatedComponent()
	{
		// Double-checked locking on the volatile field makes concurrent first calls share one
		// manager.
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
