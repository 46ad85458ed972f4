package datastore

import java.io.IOException

/**
 * Thrown to indicate that a DataStore operation failed.
 */
class DataStoreIOException : IOException {

    /**
     * Constructs a new [DataStoreIOException].
     *
     * @param message The detail message which is saved for later retrieval by the [Throwable.getMessage] method.
     */
    constructor(message: String) : super(message, null)

    /**
     * Constructs a new [DataStoreIOException] with the specified detail message and cause.
     *
     * Note that the detail message associated with cause is not automatically incorporated into this exception's detail message.
     *
     * @param message The detail message which is saved for later retrieval by the [Throwable.getMessage] method.
     * @param cause The cause which is saved for later retrieval by the [Throwable.getCause] method.
     */
    constructor(message: String, cause: Throwable) : super(message, cause)
}
