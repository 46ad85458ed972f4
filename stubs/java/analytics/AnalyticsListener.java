// Stand-in for Crashlytics' analytics listener (Firebase is not served): where analytics events go
// once a receiver is set.
package analytics;

import receivers.BlockingLogger;
import receivers.EventReceiver;

public final class AnalyticsListener {

    public EventReceiver eventReceiver;
    public BlockingLogger originLogger;
}
