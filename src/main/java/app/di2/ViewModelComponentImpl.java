package app.di2;

import androidx.lifecycle.p0_2;

/**
 * Per-view-model component. lifecycle and viewModelCache are null until they are assigned after
 * construction.
 */
public final class ViewModelComponentImpl implements kn.d_2
{

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponent,
                                  ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    public p0_2 lifecycle;
    public hn.b_2 viewModelCache;
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
}
