// Stand-in for ExoPlayer's ExoPlaybackException as the shrinker named it (pf.m_2).
package pf;

public final class m_2 extends Exception {

    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
