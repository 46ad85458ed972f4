// Stand-in for ExoPlayer's ProgressiveMediaSource as its periods' listener (merged in by the shrinker
// under a project-like name).
package progressive;

public interface ProgressiveSource extends ProgressivePeriod.Listener {

    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
