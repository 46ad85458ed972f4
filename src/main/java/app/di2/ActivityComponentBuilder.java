/*
 * Creates activity components for Hilt. The application and retained parents arrive through the
 * constructor, and Hilt passes the activity through activity() before calling build(), which
 * creates the component from the two parents.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call returns a new ActivityComponentImpl that shares the same application and
        // retained parents.
        return new ActivityComponentImpl(applicationComponent, retainedComponent);
    }
}
