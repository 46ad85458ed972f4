// Stand-in for Firebase sessions' event logger as the shrinker named it (tl.k_2).
package tl;

public final class k_2 {
}
