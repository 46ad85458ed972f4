/*
 * Wraps a bound Custom Tabs service binder for one browser component. bindCustomTabsService starts
 * the binding. Once a connection supplies the client, newSession and warmup make remote calls and
 * turn a RemoteException into null or false instead of throwing.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import android.support.customtabs.ICustomTabsService;

@SuppressWarnings("all")
public class CustomTabsClient {
    public final ComponentName componentName;
    public final ICustomTabsService service;

    public CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * With a null or empty package name no package is set, so the system resolves any service that
     * answers the Custom Tabs action. Returns the result of bindService.
     */
    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection customTabsServiceConnection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service if needed. BIND_WAIVE_PRIORITY keeps the bound
        // process from being raised to this app's priority.
        return context.bindService(intent, customTabsServiceConnection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    public final CustomTabsSession newSession() {
        // The same callback object is registered with the service and stored in the session.
        MainThreadCallback mainThreadCallback = new MainThreadCallback();
        try {
            // A false reply means the service refused the session.
            if (!this.service.newSession(mainThreadCallback)) {
                return null;
            }
            return new CustomTabsSession(this.service, mainThreadCallback, this.componentName);
        } catch (RemoteException e) {
            return null;
        }
    }

    public final boolean warmup() {
        try {
            return this.service.warmup(0L);
        } catch (RemoteException e) {
            return false;
        }
    }
}
