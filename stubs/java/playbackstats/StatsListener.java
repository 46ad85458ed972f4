// Stand-in for ExoPlayer's playback stats listener (merged in by the shrinker under a project-like
// name).
package playbackstats;

public interface StatsListener {

    void onPlayerReleased();
}
