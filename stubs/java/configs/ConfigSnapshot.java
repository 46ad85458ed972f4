// Stand-in for Firebase Remote Config's fetched-values container (ConfigContainer; not served), a
// type named by a case the shrinker merged into app/compare/MultiTask.
package configs;

import java.util.Collections;
import java.util.Map;

public final class ConfigSnapshot {

    public final Map<String, String> values;

    public ConfigSnapshot(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
