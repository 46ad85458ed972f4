// Stand-in for the transport runtime's SQLite event store (merged in by the shrinker under a
// project-like name): runs a mapping function over a cursor and always closes it.
package transport;

import android.database.Cursor;
import registry.Bridge;
import storage.DatabaseHelper;

public final class TransportStorage {

    public static final DatabaseHelper QUERY_TRANSPORT_CONTEXTS = new DatabaseHelper(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id");

    private TransportStorage() {
    }

    public static Object query(Cursor cursor, Bridge mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface TransportStorageListener {
    }
}
