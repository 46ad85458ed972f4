// Stand-in for the transport runtime's SQL statement holder (merged in by the shrinker under a
// project-like name).
package storage;

public final class DatabaseHelper {

    public final String sql;

    public DatabaseHelper(String sql) {
        this.sql = sql;
    }
}
