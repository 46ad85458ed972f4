package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Retained component that creates activity component builders and supplies the retained lifecycle
 * from lifecycleProvider.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final ApplicationComponentImpl applicationComponent;
  public final ActivityRetainedComponentImpl retainedComponent = this;
  public Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
    this.lifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider<>());
  }

  /**
   * Returns whatever lifecycleProvider yields. RetainedLifecycleProvider itself builds a new
   * RetainedLifecycleImpl on every call.
   */
  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }

  /**
   * Supplies a new {@link RetainedLifecycleImpl} each time it is asked.
   */
  public static final class RetainedLifecycleProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings({"unchecked"})
    public T get() {
      // Unchecked cast: the caller must expect a type that RetainedLifecycleImpl satisfies, or the failure shows
      // up where the value is used.
      return (T) new RetainedLifecycleImpl();
    }
  }

  /**
   * A new builder on each call, sharing this retained component.
   */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(applicationComponent, retainedComponent);
  }
}
