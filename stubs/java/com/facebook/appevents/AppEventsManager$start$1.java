// Stand-in for the Facebook SDK's app-events start callback (not served; the shrinker kept its
// synthetic name): analytics are not rebuilt, so it starts nothing.
package com.facebook.appevents;

public final class AppEventsManager$start$1 {

    private AppEventsManager$start$1() {
    }

    public static void a(boolean enabled) {
    }
}
