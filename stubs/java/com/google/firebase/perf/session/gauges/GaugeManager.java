// Stand-in for Firebase Performance's gauge manager (not served; one of its steps is a case the
// shrinker merged into app/compare/MultiTask): no gauges are collected.
package com.google.firebase.perf.session.gauges;

import perfmodel.ProcessState;

public final class GaugeManager {

    private GaugeManager() {
    }

    /** Logs the gauge metadata of a session; nothing is logged here. */
    public static void c(GaugeManager manager, String sessionId, ProcessState state) {
    }
}
