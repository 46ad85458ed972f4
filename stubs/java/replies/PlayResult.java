// Stand-in for ExoPlayer's RtspPlayResponse (exoplayer-rtsp internals, merged in by the shrinker):
// status, session timing and the tracks' timings.
package replies;

import com.google.common.collect.ImmutableList;
import rtsp.SessionTiming;

public final class PlayResult {

    public final int status;
    public final SessionTiming timing;
    public final ImmutableList trackTimings;

    public PlayResult(int status, SessionTiming timing, ImmutableList trackTimings) {
        this.status = status;
        this.timing = timing;
        this.trackTimings = trackTimings;
    }
}
