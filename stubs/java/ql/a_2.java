// Stand-in for Firebase remote config's interop as the shrinker named it (ql.a_2): registers a
// rollouts subscriber.
package ql;

public interface a_2 {

    void a(wj.c_2 subscriber);
}
