/*
 * One-shot connection that warms up the browser and then drops the binding. The warmup result is
 * discarded, and the service is unbound right away inside the connected callback.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;

@SuppressWarnings("all")
public final class UnbindOnConnectListener extends CustomTabsServiceConnection {
    public final Context context;

    @Override // CustomTabsServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override // CustomTabsServiceConnection
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        client.warmup();
        // The context must be the one that made the binding, or unbindService throws.
        this.context.unbindService(this);
    }

    public UnbindOnConnectListener(Context context) {
        this.context = context;
    }
}
