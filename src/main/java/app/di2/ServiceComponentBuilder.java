package app.di2;

/**
 * Carries only the application component, because services have no retained or activity parent.
 */
public final class ServiceComponentBuilder implements kn.b_2 {
    public final ApplicationComponentImpl applicationComponent;

    public ServiceComponentBuilder(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
}
