// Stand-in for Firebase remote config's ConfigContainer (Firebase is not served): fetched values
// with their A/B experiments.
package config;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigContainer {

    public final JSONObject configs;
    public final JSONArray experiments;

    public ConfigContainer(JSONObject configs, JSONArray experiments) {
        this.configs = configs;
        this.experiments = experiments;
    }
}
