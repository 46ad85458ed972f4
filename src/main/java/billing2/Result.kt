/*
 * Sealed outcome in which Success holds data and Error holds a billing code and message; both
 * compare by content.
 */
package billing2

sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>() {
        override fun equals(other: Any?): Boolean {
            if (other !is Success<*>) return false
            return data == other.data
        }

        override fun hashCode() = data.hashCode()

        override fun toString() = "Success(data=$data)"
    }

    /**
     * Two Errors with equal code and message are equal even when their type arguments differ,
     * because the check uses Error<*>.
     */
    class Error<T>(val code: BillingResponseCode, val message: String) : Result<T>() {
        override fun equals(other: Any?): Boolean {
            if (other !is Error<*>) return false
            return code == other.code && message == other.message
        }

        override fun hashCode() = code.hashCode() * 31 + message.hashCode()

        override fun toString() = "Error(code=$code, message=$message)"
    }
}
