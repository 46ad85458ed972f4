/*
 * Declares the retained component type by combining Hilt's entry points for building activity
 * components and for reading the retained lifecycle.
 */
package app.di2;

public abstract class ActivityRetainedComponentBase implements
  dagger.hilt.android.components.ActivityRetainedComponent,
  dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
  dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
  dagger.hilt.internal.GeneratedComponent
{
}
