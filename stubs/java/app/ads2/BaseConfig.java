// Stand-in for an internal of the Tapjoy SDK (not served) that the shrinker merged into app.ads2:
// the base of SessionConfig; a session is ready once its SDK connection has succeeded.
package app.ads2;

public class BaseConfig {
    public volatile boolean ready;
}
