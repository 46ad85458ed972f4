// Stand-in for the Tapjoy SDK's connect request (ad SDK, not served): holds the context only.
package app.tapjoy;

import android.content.Context;

public final class TapjoyConnectRequest {
    public final Context context;

    public TapjoyConnectRequest(Context context) {
        this.context = context;
    }
}
