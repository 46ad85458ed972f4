/*
 * Application base that owns the root component and injects the App once. The component manager
 * creates ApplicationComponentImpl from this application's context on the first request. onCreate
 * injects before calling super, so the injected fields are already set when Application.onCreate
 * runs.
 */
package app.di2;

import android.app.Application;

import com.mirator.skychanger.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new ApplicationComponentImpl(new ApplicationContextModule(BaseHiltApplication.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag prevents a second injection if onCreate runs again. The cast requires the concrete
    // class to be App, or it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((AppInjector) componentManager.generatedComponent()).inject((App) this);
    }

    super.onCreate();
  }
}
