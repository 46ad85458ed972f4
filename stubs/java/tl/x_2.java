// Stand-in for a Firebase sessions event as the shrinker named it (tl.x_2): its type and session id.
package tl;

public final class x_2 {

    public final String eventType;
    public final String sessionId;

    public x_2(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
