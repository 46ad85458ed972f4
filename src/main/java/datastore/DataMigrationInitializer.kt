/*
 * Runs a list of migrations inside one DataTransformer transform call, then runs their cleanups.
 * Data folds through the migrations in list order, and each migration whose shouldMigrate is true
 * replaces it with its migrate result. Cleanups run only after transform returns, so a throw
 * during migration skips them all.
 */
package datastore

internal class DataMigrationInitializer <T> {
    companion object {
        // Returns an initializer that runs the given migrations on the data
        fun <T> getInitializer(migrations: List<DataMigration<T>>): suspend (api: DataTransformer<T>) -> Unit = { api ->
            runMigrations(migrations, api)
        }

        suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, api: DataTransformer<T>) {
            val cleanUps = mutableListOf<suspend () -> Unit>()

            api.transform { data ->
                migrations.fold(data) { currentData, migration ->
                    if (migration.shouldMigrate()) {
                        // Only queued here, so no cleanup runs until every migration has
                        // succeeded.
                        cleanUps.add { migration.cleanUp() }

                        migration.migrate()
                    }
                    else {
                        currentData
                    }
                }
            }
            // call clean ups if no exceptions were thrown when transforming
            cleanUps.fold(null as Throwable?) { exception: Throwable?, block ->
                try {
                    block()

                    exception
                }
                catch (throwable: Throwable) {
                    // The first cleanup failure is the one thrown at the end. Later failures are
                    // attached to it as suppressed, and every queued cleanup still runs.
                    if (exception == null) {
                        throwable
                    }
                    else {
                        exception.addSuppressed(throwable)

                        exception
                    }
                }
            }
                    ?.let { throw it }
        }
    }
}
