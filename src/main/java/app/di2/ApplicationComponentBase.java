/*
 * Declares the application component type, joining the App injector, both fragment context-fix
 * flag sources, and Hilt's builder entry points for retained and service components.
 */
package app.di2;

public abstract class ApplicationComponentBase implements
        AppInjector,
        fragment.util.DisableFragmentGetContextFix.FlagProvider,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
