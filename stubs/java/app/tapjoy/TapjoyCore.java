// Stand-in for the Tapjoy SDK's core (ad SDK, not served): there is no Tapjoy service here, so every
// connect fails.
package app.tapjoy;

import android.content.Context;

public final class TapjoyCore {
    private TapjoyCore() {
    }

    public static void connect(Context context) throws InterruptedException {
        throw new IllegalStateException("Tapjoy is not available");
    }
}
