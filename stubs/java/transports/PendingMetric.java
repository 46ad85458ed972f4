// Stand-in for a Firebase Performance metric waiting to be sent (Firebase is not served).
package transports;

import perfmodel.ProcessState;

public final class PendingMetric {

    public final Object metric;
    public final ProcessState state;

    public PendingMetric(Object metric, ProcessState state) {
        this.metric = metric;
        this.state = state;
    }
}
