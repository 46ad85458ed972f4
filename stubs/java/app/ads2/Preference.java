// Stand-in for an internal of the Tapjoy SDK (not served) that the shrinker merged into app.ads2:
// one value kept under a key of a SharedPreferences file (IntPreference reads and writes it).
package app.ads2;

import android.content.SharedPreferences;

public abstract class Preference<T> {
    public final SharedPreferences preferences;
    public final String key;

    protected Preference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }
}
