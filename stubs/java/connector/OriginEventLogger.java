// Stand-in for Crashlytics' origin analytics event logger (Firebase is not served): logs events to
// the analytics connection under the "clx" origin.
package connector;

public final class OriginEventLogger {

    public final AnalyticsConnection connection;

    public OriginEventLogger(AnalyticsConnection connection) {
        this.connection = connection;
    }
}
