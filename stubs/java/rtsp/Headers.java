// Stand-in for ExoPlayer's RtspHeaders (package-private in exoplayer-rtsp, merged in by the
// shrinker): header names are case-insensitive; the first value of a name wins.
package rtsp;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Headers {

    private final Map<String, String> values;

    public Headers(Builder builder) {
        this.values = new LinkedHashMap<>(builder.values);
    }

    public String get(String name) {
        return values.get(name.toLowerCase(Locale.ROOT));
    }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder add(String name, String value) {
            String key = name.trim().toLowerCase(Locale.ROOT);
            if (!values.containsKey(key)) {
                values.put(key, value.trim());
            }
            return this;
        }
    }
}
