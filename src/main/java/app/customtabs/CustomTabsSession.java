/*
 * Holds the service, the callback registered with it and the browser's component name for a
 * session created by CustomTabsClient.newSession. It makes no calls itself.
 */
package app.customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

@SuppressWarnings("all")
public final class CustomTabsSession {
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;
    public final ICustomTabsService service;

    public CustomTabsSession(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
