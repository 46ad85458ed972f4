// Stand-in for Firebase's inject.Deferred as the shrinker named it (rk.a_2.a_3 is its handler).
package rk;

public final class a_2 {

    private a_2() {
    }

    public interface a_3 {
        void d(b_2 provider);
    }
}
