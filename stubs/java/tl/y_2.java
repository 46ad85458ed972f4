// Stand-in for Firebase sessions' SessionEvents as the shrinker named it (tl.y_2): b is the session
// event JSON encoder.
package tl;

import org.json.JSONException;
import org.json.JSONObject;

public final class y_2 {

    public static final y_2 a = new y_2();

    public static final Encoder b = new Encoder();

    public static final class Encoder {
        public String a(x_2 event) {
            try {
                return new JSONObject().put("event_type", event.eventType).put("session_id", event.sessionId).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
