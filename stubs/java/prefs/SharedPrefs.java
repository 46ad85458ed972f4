// Stand-in for an internal of the Pangle (ByteDance) ads SDK, not served: its multi-process
// preferences. They live in the SDK's own files, which the SDK (never initialised here) would
// write, so every read gives the default.
package prefs;

public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static boolean getBoolean(String file, String key, boolean defaultValue) {
        return defaultValue;
    }
}
