/*
 * BaseConfig subtype with no members of its own, built with defaults.
 */
package app.ads2;

public class SessionConfig extends BaseConfig {

    public SessionConfig() {
    }
}
