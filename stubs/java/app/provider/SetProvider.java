// Stand-in for a collection-factory interface of a library merged into app.ads.AppUtils by the shrinker
// (no public counterpart): makes the set its user fills.
package app.provider;

public interface SetProvider {
    Object createSet();
}
