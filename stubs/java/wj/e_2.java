// Stand-in for Crashlytics' Logger as the shrinker named it (wj.e_2): b is debug, d is warn.
package wj;

import android.util.Log;

public final class e_2 {

    public static final e_2 a = new e_2();

    public void b(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void d(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
