// Stand-in for the Tapjoy SDK's cache-entry order (shrunk): entries whose expiry comes first sort first.
package app.ads2;

import java.util.Comparator;
import java.util.Map;

public final class EntryAgeComparator implements Comparator<Map.Entry<String, Object>> {
    @Override
    public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        return Long.compare((Long) a.getValue(), (Long) b.getValue());
    }
}
