package app.di2;

import app.base.ActivityInjector;

/**
 * Base of ActivityComponentImpl. It gathers the activity-level interfaces that component must
 * implement.
 */
public abstract class AppComponentBase implements
        ActivityInjector, hilt.activity.ActivityInjector,
        ln.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        on.a_2
{}
