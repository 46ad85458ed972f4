// Stand-in for Crashlytics' disabled breadcrumb source as the shrinker named it (yj.c_2): it drops
// the handlers it is given.
package yj;

public final class c_2 implements b_2 {

    @Override
    public void a(a_2 handler) {
    }
}
