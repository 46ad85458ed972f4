/*
 * Updates data through a suspending transform and exposes it as a Flow.
 */
package datastore

import kotlinx.coroutines.flow.Flow

interface DataStoreDelegate<T> {

    suspend fun updateData(transform: suspend (t: T) -> T): T

    fun data(): Flow<T>
}
