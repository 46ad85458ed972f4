/*
 * Concrete subclass that the service connection creates for each bound service; it adds no
 * behaviour of its own.
 */
package app.customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsService;

@SuppressWarnings("all")
public final class CustomTabsClientImpl extends CustomTabsClient {

    public CustomTabsClientImpl(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
