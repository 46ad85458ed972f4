// Stand-in for Firebase Performance's RemoteConfigManager (Firebase is not served; shrunk member
// names kept): the outcome of its remote config activation; the fetch never succeeds here, so the
// defaults stay.
package com.google.firebase.perf.config;

import android.util.Log;

public final class RemoteConfigManager {

    public boolean activated;

    /** Activation finished (true: new values were activated). */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.activated = Boolean.TRUE.equals(activated);
    }

    /** The fetch failed; the defaults stay in force. */
    public static void b(RemoteConfigManager manager, Exception error) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + error + ". This may cause a degraded experience.");
        manager.activated = false;
    }
}
