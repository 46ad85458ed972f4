// Stand-in for a sent RTSP request awaiting its response (exoplayer-rtsp internals, merged in by the
// shrinker): its method number and headers.
package rtsp;

import android.net.Uri;
import java.util.Map;

public final class PendingRequest {

    public final int method;
    public final Uri uri;
    public final Map<String, String> headers;

    public PendingRequest(int method, Uri uri, Map<String, String> headers) {
        this.method = method;
        this.uri = uri;
        this.headers = headers;
    }
}
