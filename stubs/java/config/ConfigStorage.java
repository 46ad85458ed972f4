// Stand-in for Firebase remote config's ConfigStorageClient (Firebase is not served): the file a
// container is kept in.
package config;

import android.content.Context;

public final class ConfigStorage {

    public final Context context;
    public final String fileName;

    public ConfigStorage(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
