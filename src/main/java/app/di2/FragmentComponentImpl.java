package app.di2;

import androidx.fragment.app.Fragment;

/**
 * Per-fragment component. The fragment field stays null until it is assigned after construction.
 */
public final class FragmentComponentImpl implements kn.c_2 {
  public final ApplicationComponentImpl applicationComponent;
  public final ActivityRetainedComponentImpl retainedComponent;
  public final ActivityComponentImpl activityComponent;
  public Fragment fragment;

  public FragmentComponentImpl(ApplicationComponentImpl applicationComponent,
                        ActivityRetainedComponentImpl retainedComponent,
                        ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;
  }
}
