// Stand-in for a collection-factory marker interface of a library merged into app.ads.AppUtils by the
// shrinker (no public counterpart); AppUtils calls none of its members.
package app.construct;

public interface ListProvider {
}
