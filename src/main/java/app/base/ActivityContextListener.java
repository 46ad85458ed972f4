/*
 * Runs injection on the first context callback. The activity's generated component is cast to
 * ActivityInjector and injects the activity as a FeatureActivity, so any other subclass fails with
 * ClassCastException.
 */
package app.base;

import ai.prinolix.editor.feature.FeatureActivity;

import android.content.Context;

/** Injects the activity once, when its context becomes available. */
public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so later callbacks skip injection even if this one
            // throws.
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((FeatureActivity) activity);
        }
    }
}
