// Stand-in for Crashlytics' rollouts state subscriber as the shrinker named it (wj.c_2).
package wj;

public interface c_2 {
}
