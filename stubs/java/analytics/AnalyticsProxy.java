// Stand-in for Crashlytics' analytics deferred proxy (Firebase is not served): breadcrumb handlers
// wait in handlers until the analytics connector arrives.
package analytics;

import handlers.EventHandler;
import java.util.ArrayList;
import receivers.BlockingLogger;
import receivers.EventReceiver;

public final class AnalyticsProxy {

    public final ArrayList<EventHandler> handlers = new ArrayList<>();
    public EventReceiver eventReceiver;
    public BlockingLogger originLogger;
}
