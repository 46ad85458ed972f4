// Stand-in for ExoPlayer's SDP SessionDescription (exoplayer-rtsp internals, merged in by the
// shrinker): the session's fields by their one-letter type, in order.
package rtsp;

import java.util.List;
import java.util.Map;

public final class SessionDescription {

    public final Map<String, List<String>> fields;

    public SessionDescription(Map<String, List<String>> fields) {
        this.fields = fields;
    }
}
