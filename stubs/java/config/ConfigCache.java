// Stand-in for Firebase remote config's ConfigCacheClient (Firebase is not served): the cached
// container task over its storage file.
package config;

import com.google.android.gms.tasks.Task;

public final class ConfigCache {

    public final ConfigStorage storage;
    public Task<ConfigContainer> cachedContainerTask;

    public ConfigCache(ConfigStorage storage) {
        this.storage = storage;
    }
}
