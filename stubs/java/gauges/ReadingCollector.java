// Stand-in for Firebase Performance's gauge collector (Firebase is not served): takes readings of the
// process's CPU time and keeps them.
package gauges;

import android.os.Process;
import java.util.concurrent.ConcurrentLinkedQueue;
import logging.PerfLogger;
import perfmodel.Reading;
import timing.Timestamp;

public final class ReadingCollector {

    public static final PerfLogger logger = PerfLogger.instance;

    public final ConcurrentLinkedQueue<Reading> readings = new ConcurrentLinkedQueue<>();

    /** The process's CPU time so far (ms), stamped with the timer's wall-clock time. */
    public Reading collectReading(Timestamp time) {
        return new Reading(time.time, Process.getElapsedCpuTime());
    }
}
