// Stand-in for the Tapjoy SDK's log (ad SDK, not served): hands on to android.util.Log.
package app.tapjoy;

import android.util.Log;

public final class TapjoyLog {
    private TapjoyLog() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message == null ? "null" : message);
    }
}
