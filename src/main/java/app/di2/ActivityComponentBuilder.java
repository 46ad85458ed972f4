package app.di2;

import android.app.Activity;

/**
 * Holds the parent components an activity component is built from.
 */
public final class ActivityComponentBuilder implements kn.a_2 {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    /**
     * Left null by the constructor and assigned afterwards.
     */
    public Activity activity;

    public ActivityComponentBuilder(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }
}
