package app.di2;

/**
 * Base of ApplicationComponentImpl. It includes AppInjector, so that component can inject App.
 */
public abstract class ViewModelComponentBase implements
        AppInjector,
        jn.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        on.a_2
{
}
