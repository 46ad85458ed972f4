// Stand-in for the Tapjoy SDK's session manager (ad SDK, not served): a session starts and ends with the
// activities; it is ready for a call only once the SDK has connected, which never happens here.
package app.ads2;

public final class SessionManager {
    public static final SessionManager instance = new SessionManager();
    public final SessionConfig config = new SessionConfig();
    public boolean sessionStarted;
    public final SessionEndTask sessionEndTask = new SessionEndTask(new Runnable() {
        @Override
        public void run() {
            sessionStarted = false;
            sessionEndTask.active.set(false);
        }
    });

    public void startSession() {
        sessionStarted = true;
        sessionEndTask.active.set(true);
    }

    public boolean isReady(String call) {
        return config.ready;
    }
}
