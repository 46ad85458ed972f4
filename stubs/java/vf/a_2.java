// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter as the shrinker named it
// (vf.a_2.d_2): a time in microseconds to the target value searched for.
package vf;

public final class a_2 {

    private a_2() {
    }

    public interface d_2 {
        long c(long timeUs);
    }
}
