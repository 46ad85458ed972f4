/*
 * Turns a raw service binding into a CustomTabsClient. When Android reports the connection, the
 * binder becomes an ICustomTabsService, and subclasses receive a ready client through
 * onCustomTabsServiceConnected. Handling of disconnection is left to subclasses.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import android.support.customtabs.ICustomTabsService;

@SuppressWarnings("all")
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public abstract void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ICustomTabsService service;
        // A null binder still yields a client, and that client's service is null.
        if (iBinder == null) {
            service = null;
        } else {
            // An implementation living in this process is used directly; otherwise the stub builds
            // a proxy for the remote binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICustomTabsService)) {
                service = ICustomTabsService.Stub.asInterface(iBinder);
            } else {
                service = (ICustomTabsService) queryLocalInterface;
            }
        }
        onCustomTabsServiceConnected(componentName, new CustomTabsClientImpl(service, componentName));
    }
}
