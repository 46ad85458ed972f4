// Stand-in for ExoPlayer's RtspMediaSource.RtspPlaybackException (exoplayer-rtsp, merged in by the
// shrinker): an RTSP failure.
package rtsp;

import java.io.IOException;

public final class StreamException extends IOException {

    public StreamException(String message) {
        super(message);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }
}
