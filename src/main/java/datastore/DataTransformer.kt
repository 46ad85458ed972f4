/*
 * Applies a suspending transform to data and returns a value of that type.
 */
package datastore

internal interface DataTransformer<T> {
    suspend fun transform(transform: suspend (t: T) -> T): T
}
