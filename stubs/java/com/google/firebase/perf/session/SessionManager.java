// Stand-in for Firebase Performance's session manager (not served; one of its steps is a case the
// shrinker merged into app/compare/MultiTask): performance monitoring is not rebuilt.
package com.google.firebase.perf.session;

import android.content.Context;

import perfsession.SessionInfo;

public final class SessionManager {

    private SessionManager() {
    }

    /** Starts collecting for a new session; nothing is collected here. */
    public static void c(SessionManager manager, Context context, SessionInfo session) {
    }
}
