// Stand-in for Crashlytics' breadcrumb handler as the shrinker named it (yj.a_2).
package yj;

public interface a_2 {
}
