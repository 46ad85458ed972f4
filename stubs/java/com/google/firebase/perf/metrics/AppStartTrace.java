// Stand-in for Firebase Performance's AppStartTrace (Firebase is not served; shrunk member names
// kept): the app start's timers, its session and the transport its traces go to (kept in memory).
package com.google.firebase.perf.metrics;

import timing.Timestamp;
import transports.MetricDispatcher;

public final class AppStartTrace {

    /** Process start, read once the class is set up. */
    public static final Timestamp w = new Timestamp(System.currentTimeMillis() * 1000L, android.os.SystemClock.elapsedRealtimeNanos() / 1000L);

    public final MetricDispatcher b = new MetricDispatcher();
    public final PerfSession r = new PerfSession(java.util.UUID.randomUUID().toString());
    /** First activity created, resumed, and first frame drawn; null until reached. */
    public Timestamp j, k, l;

    /** The start time the trace is measured from: the process start. */
    public Timestamp h() {
        return w;
    }

    public static final class PerfSession {
        private final String sessionId;

        PerfSession(String sessionId) {
            this.sessionId = sessionId;
        }

        public String b() {
            return sessionId;
        }
    }
}
