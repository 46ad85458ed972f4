// Stand-in for Firebase remote config's settings as the shrinker named it (ol.d_2).
package ol;

public final class d_2 {
}
