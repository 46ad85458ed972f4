// Stand-in for a transport runtime callback type the shrinker named tf.h_2.a_2 (nothing is called
// on it).
package tf;

public final class h_2 {

    private h_2() {
    }

    public interface a_2 {
    }
}
