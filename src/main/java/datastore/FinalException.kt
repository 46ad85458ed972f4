/*
 * DataState variant that carries a terminal Throwable as its final exception.
 */
package datastore

internal class FinalException<T>(val finalException: Throwable) : DataState<T>()
