package app.di2;

import android.app.Application;

import com.mirator.skychanger.App;

public abstract class BaseHiltApplication extends Application implements on.b_2 {
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {});

  /**
   * Returns the component held by componentManager, which onCreate casts to AppInjector.
   */
  @Override
  public final Object b() {
    return componentManager.b();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag makes repeated onCreate calls inject only once. Injection runs before
    // super.onCreate(), so App's fields are set before Application.onCreate runs.
    if (!injected) {
      injected = true;
      ((AppInjector) componentManager.b()).inject((App) this);
    }

    super.onCreate();
  }
}
