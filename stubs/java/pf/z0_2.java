// Stand-in for ExoPlayer's PlaybackInfo (package-private in exoplayer-core; the shrinker named it
// pf.z0_2): the player state its listener events read.
package pf;

public final class z0_2 {

    /** Player.STATE_* (1 idle, 2 buffering, 3 ready, 4 ended). */
    public final int playbackState;
    public final boolean playWhenReady;
    /** 0 when playback is not suppressed. */
    public final int suppressionReason;

    public z0_2(int playbackState, boolean playWhenReady, int suppressionReason) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.suppressionReason = suppressionReason;
    }
}
