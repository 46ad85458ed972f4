package datastore

/**
 * Holds an exception raised while reading the data.
 */
internal class ReadException<T>(val exception: Throwable) : DataState<T>()
