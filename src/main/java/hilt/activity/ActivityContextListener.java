/*
 * Performs member injection for a BaseInjectActivity once its context becomes available, using the
 * component that the activity creates lazily.
 */
package hilt.activity;

import android.content.Context;

import com.mirator.skychanger.ui.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final BaseInjectActivity activity;

  public ActivityContextListener(BaseInjectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag lives on the activity, so later context callbacks skip injection.
    if (!activity.injected) {
      activity.injected = true;
      ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
      MainActivity mainActivity = (MainActivity) activity;
      injector.inject();
    }
  }
}
