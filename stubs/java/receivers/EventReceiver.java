// Stand-in for Crashlytics' breadcrumb analytics receiver (Firebase is not served): the handlers it
// passes events to.
package receivers;

import handlers.EventHandler;
import java.util.ArrayList;
import java.util.List;

public final class EventReceiver {

    public final List<EventHandler> handlers = new ArrayList<>();

    public void register(EventHandler handler) {
        handlers.add(handler);
    }
}
