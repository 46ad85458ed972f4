// Stand-in for ExoPlayer's RtspDescribeResponse (exoplayer-rtsp internals, merged in by the shrinker).
package responses;

import rtsp.SessionDescription;

public final class DescribeResult {

    public final SessionDescription description;

    public DescribeResult(SessionDescription description) {
        this.description = description;
    }
}
