// Stand-in for the Tapjoy SDK's instance (ad SDK, not served): its remote config never fetches, so
// every value is the caller's default.
package app.ads2;

public final class Sdk {
    public static final Sdk instance = new Sdk();
    public final RemoteConfig remoteConfig = new RemoteConfig();

    public static final class RemoteConfig {
        public boolean getBoolean(String key, boolean defaultValue) {
            return defaultValue;
        }
    }
}
