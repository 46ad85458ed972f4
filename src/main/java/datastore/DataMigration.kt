package datastore

/**
 * Defines how data should be migrated.
 *
 * [migrate] and [cleanUp] are only called for a migration whose [shouldMigrate] returns true.
 *
 * @param T the type of the data being stored.
 */
interface DataMigration<T> {

    /**
     * Checks whether migration should occur.
     *
     * @return Boolean denoting whether migrate() should be called.
     */
    suspend fun shouldMigrate(): Boolean

    /**
     * Transforms the current data to the new data when [shouldMigrate] returns true.
     */
    suspend fun migrate(): T

    /**
     * Cleans up after the data has been migrated.
     */
    suspend fun cleanUp()
}
