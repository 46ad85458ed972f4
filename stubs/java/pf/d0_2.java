// Stand-in for ExoPlayer's ExoPlayerImpl internals (package-private in exoplayer-core; the shrinker
// named it pf.d0_2): the available commands (N) and isPlaying(playbackInfo) (g0).
package pf;

import com.google.android.exoplayer2.Player;

public final class d0_2 {

    /** The player's available commands. */
    public Player.Commands N;

    /** Playing means ready, play-when-ready and not suppressed. */
    public static boolean g0(z0_2 playbackInfo) {
        return playbackInfo.playbackState == 3 && playbackInfo.playWhenReady && playbackInfo.suppressionReason == 0;
    }
}
