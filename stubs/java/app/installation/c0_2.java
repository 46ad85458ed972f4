// Stand-in for Crashlytics' report with its session id as the shrinker named it (app.installation
// .c0_2): c() is the session id, b() the report file.
package app.installation;

import java.io.File;

public final class c0_2 {

    private final String sessionId;
    private final File reportFile;

    public c0_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return reportFile;
    }
}
