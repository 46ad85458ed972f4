// Stand-in for Firebase's FirebaseRemoteConfig internals (Firebase is not served): the fetched and
// activated caches, the A/B experiments manager and the rollouts publisher.
package remoteconfig;

import config.ConfigCache;
import experiments.ExperimentException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rollouts.RolloutsPublisher;

public final class RemoteConfig {

    public final ConfigCache fetchedCache;
    public final ConfigCache activatedCache;
    public final ExperimentsManager experimentsManager;
    public final RolloutsPublisher rolloutsPublisher;

    public RemoteConfig(ConfigCache fetchedCache, ConfigCache activatedCache, ExperimentsManager experimentsManager, RolloutsPublisher rolloutsPublisher) {
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.experimentsManager = experimentsManager;
        this.rolloutsPublisher = rolloutsPublisher;
    }

    /** Each experiment object becomes a map of its string values. */
    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    public interface ExperimentsManager {
        void replaceAllExperiments(List<Map<String, String>> experiments) throws ExperimentException;
    }
}
