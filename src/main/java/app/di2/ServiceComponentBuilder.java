/*
 * Service component builder for Hilt's service manager. It holds the application component from
 * creation, and service() records the Service and returns this builder for chaining before build()
 * is called.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;

    public ServiceComponentBuilder(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    public Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = service;
      return this;
    }

    /** No service of the app is injected, so its component holds nothing. */
    @Override
    public ServiceComponent build() {
      return new ServiceComponent() {};
    }
}
