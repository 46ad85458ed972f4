// Stand-in for an ExoPlayer callback type the shrinker named pf.g0_2.e_2 (no public counterpart kept).
package pf;

public final class g0_2 {

    private g0_2() {
    }

    public interface e_2 {
        Object m();
    }
}
