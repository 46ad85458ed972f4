/*
 * Stand-in for ThreeTenABP's package-private AssetsZoneRulesInitializer, which would load the time
 * zone rules from the app's assets. The app only parses periods, which need no zone rules, so this
 * one only keeps its context.
 */
package timeinit;

import android.content.Context;

public final class ContextInitializer {
    public final Context context;

    public ContextInitializer(Context context) {
        this.context = context;
    }
}
