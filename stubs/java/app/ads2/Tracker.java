// Stand-in for the Tapjoy SDK's tracker records (shrunk): a record's properties, stamped on update and
// written as JSON to its preferences on save.
package app.ads2;

import android.content.SharedPreferences;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public final class Tracker {
    private Tracker() {
    }

    public static final class TrackerRecord {
        public final SharedPreferences preferences;
        public final String key;
        public final Map<String, Object> properties = new LinkedHashMap<String, Object>();

        public TrackerRecord(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public void update() {
            properties.put("updated", Clock.now());
        }

        public void save() {
            preferences.edit().putString(key, new JSONObject(properties).toString()).apply();
        }
    }
}
