// Stand-in for androidx tracing's Trace as the shrinker merged it; hands on to TraceCompat.
package tracing;

import androidx.core.os.TraceCompat;

public final class Tracing {

    private Tracing() {
    }

    public static final class Section {

        private Section() {
        }

        public static void begin(String name) {
            TraceCompat.beginSection(name);
        }

        public static void end() {
            TraceCompat.endSection();
        }
    }
}
