// Stand-in for Firebase Performance's per-session data (PerfSession; not served), a type named by a
// case the shrinker merged into app/compare/MultiTask.
package perfsession;

public final class SessionInfo {

    public final String sessionId;

    public SessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }
}
