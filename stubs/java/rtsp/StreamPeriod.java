// Stand-in for ExoPlayer's RtspMediaPeriod session listener (exoplayer-rtsp internals, merged in by
// the shrinker): told when a request fails.
package rtsp;

public final class StreamPeriod {

    private StreamPeriod() {
    }

    public interface SessionListener {
        void onRequestFailed(String message, Throwable cause);
    }
}
