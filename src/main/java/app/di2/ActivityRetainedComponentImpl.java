package app.di2;

/**
 * Retained component that creates activity component builders and supplies the builder from
 * builderProvider.
 */
public final class ActivityRetainedComponentImpl extends FragmentComponentBase {
  public final ApplicationComponentImpl applicationComponent;
  public final ActivityRetainedComponentImpl retainedComponent = this;
  public qn.a_2<hn.a_2> builderProvider;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
    this.builderProvider = pn.a_2.a(new ComponentFactory<>());
  }

  /**
   * Returns whatever builderProvider yields. ComponentFactory itself builds a new ln.d_2 on every
   * call.
   */
  @Override
  public hn.a_2 a() {
    return builderProvider.get();
  }

  /**
   * Supplies a new {@link ln.d_2} each time it is asked.
   */
  public static final class ComponentFactory<T> implements qn.a_2<T> {
    @Override
    @SuppressWarnings({"unchecked"})
    public T get() {
      // Unchecked cast: the caller must expect a type that ln.d_2 satisfies, or the failure shows
      // up where the value is used.
      return (T) new ln.d_2();
    }
  }

  /**
   * A new builder on each call, sharing this retained component.
   */
  @Override
  public kn.a_2 b() {
    return new ActivityComponentBuilder(applicationComponent, retainedComponent);
  }
}
