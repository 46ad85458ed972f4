// Stand-in for androidx tracing's Trace as the shrinker merged it; hands on to TraceCompat and
// counts the open sections.
package tracing;

import androidx.core.os.TraceCompat;

public final class Tracing {

    /** Sections begun and not yet ended. */
    public static int level;

    private Tracing() {
    }

    public static final class Section {

        private Section() {
        }

        public static void begin(String name) {
            TraceCompat.beginSection(name);
            level++;
        }

        public static void end() {
            TraceCompat.endSection();
            level--;
        }
    }
}
