// Stand-in for Firebase Remote Config (firebase-config, not served). There is no Remote Config
// server here: fetchAndActivate completes unsuccessfully and nothing is ever activated. A value
// read is the setting skychanger.remoteconfig.<key> (a system property) when it is set, as the
// server would serve it; else the app's own default (set with setDefaultsAsync), or the static
// default when the app set none.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException("No Remote Config server: the fetch failed, the defaults stay in force."));
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String served = System.getProperty("skychanger.remoteconfig." + key);
        if (served != null) return new FirebaseRemoteConfigValue(served);
        synchronized (defaults) {
            return new FirebaseRemoteConfigValue(defaults.get(key));
        }
    }
}
