/*
 * Declares the activity-level component type by joining the app's and Hilt's activity injector,
 * view model and fragment-builder entry points, with no members of its own.
 */
package app.di2;

import app.base.ActivityInjector;

public abstract class ActivityComponentBase implements
        ActivityInjector, hilt.activity.ActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{}
