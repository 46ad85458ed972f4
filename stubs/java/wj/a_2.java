// Stand-in for Crashlytics' native component as the shrinker named it (wj.a_2).
package wj;

public interface a_2 {
}
