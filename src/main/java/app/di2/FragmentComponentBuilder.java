/*
 * Holds the application, retained and activity components from construction, takes a fragment
 * through a chained setter, and builds a new FragmentComponentImpl from the application and
 * activity components.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Builds the per-fragment component. The fragment field stays null until it is assigned after
 * construction.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final ApplicationComponentImpl applicationComponent;
  public final ActivityRetainedComponentImpl retainedComponent;
  public final ActivityComponentImpl activityComponent;
  public Fragment fragment;

  public FragmentComponentBuilder(ApplicationComponentImpl applicationComponent,
                        ActivityRetainedComponentImpl retainedComponent,
                        ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;
  }

  /**
   * Stores the fragment and returns this builder, so the call can be chained before build; a
   * second call replaces the first fragment.
   */
  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Each call creates a new component instance.
    return new FragmentComponentImpl(applicationComponent, activityComponent);
  }
}
