// Stand-in for the Tapjoy SDK's upload batch (shrunk): up to 100 events in queue order.
package app.ads2;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public final List<Event> events = new ArrayList<Event>();

    public boolean add(Event event) {
        if (events.size() >= 100) {
            return false;
        }
        return events.add(event);
    }

    public int count() {
        return events.size();
    }
}
