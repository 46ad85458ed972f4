// Stand-in for Crashlytics' breadcrumb source as the shrinker named it (yj.b_2): takes a handler.
package yj;

public interface b_2 {

    void a(a_2 handler);
}
