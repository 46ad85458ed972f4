// Stand-in for a class-initialisation constant of ExoPlayer's extractors factory (vf.l_2).
package vf;

public final class l_2 {

    public static final int a = 0;

    private l_2() {
    }
}
