// Stand-in for the Tapjoy SDK's logger (shrunk): hands on to android.util.Log.
package app.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message == null ? "null" : message);
    }
}
