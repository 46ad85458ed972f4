// Stand-in for an internal of the Pangle (ByteDance) ads SDK, not served: the app's label as the
// SDK reports it; empty without a context.
package apps;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
