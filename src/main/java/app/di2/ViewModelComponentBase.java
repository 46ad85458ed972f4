package app.di2;

/**
 * Interfaces that the view model component (ViewModelFactory) must implement: Hilt's view model
 * factory reads the view model providers through it.
 */
public abstract class ViewModelComponentBase
        implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
