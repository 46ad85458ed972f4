// Stand-in for the transport runtime's SQLite store function (merged in by the shrinker under a
// project-like name): maps an open database (or cursor) to a result.
package registry;

public interface Bridge {

    Object apply(Object database);
}
