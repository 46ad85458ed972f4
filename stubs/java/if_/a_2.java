// Stand-in for the transport runtime's Logging as the shrinker named it (if_.a_2): e is debug with
// the default tag, a is debug with a tag, c is error.
package if_;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    public static void e(String format, Object arg) {
        Log.d("TransportRuntime", String.format(format, arg));
    }

    public static void a(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
