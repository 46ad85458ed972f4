// Stand-in for Firebase Performance's TransportManager (Firebase is not served): metrics are kept in
// memory; nothing is sent anywhere.
package transports;

import java.util.ArrayList;
import java.util.List;
import logging.PerfLogger;
import perfmodel.ProcessState;

public final class MetricDispatcher {

    public static final PerfLogger logger = PerfLogger.instance;

    public final List<PendingMetric> dispatched = new ArrayList<>();

    public synchronized void dispatch(Object metric, ProcessState state) {
        dispatched.add(new PendingMetric(metric, state));
    }

    /** The shrunk name AppStartTrace calls (TransportManager.log). */
    public void d(Object metric, ProcessState state) {
        dispatch(metric, state);
    }
}
