/*
 * Entry point through which the application component fills in the App's fields.
 */
package app.di2;

import com.mirator.skychanger.App;

public interface AppInjector {

  void inject(App app);
}
