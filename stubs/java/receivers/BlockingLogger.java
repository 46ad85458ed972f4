// Stand-in for Crashlytics' blocking analytics event logger (Firebase is not served): wraps the
// origin logger it waits on.
package receivers;

import connector.OriginEventLogger;

public final class BlockingLogger {

    public final OriginEventLogger logger;

    public BlockingLogger(OriginEventLogger logger) {
        this.logger = logger;
    }
}
