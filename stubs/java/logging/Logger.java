// Stand-in for Crashlytics' Logger (Firebase is not served): logs to logcat under its tag.
package logging;

import android.util.Log;

public final class Logger {

    public static final Logger instance = new Logger();

    public void debug(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
