package models

/** The state of a value being loaded: loading, loaded ([Success.data]) or failed ([Error.message]). */
sealed class Resource<out T> {
    class Loading<out T> : Resource<T>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val message: String?) : Resource<T>()
}

/** The loaded data, or null while loading or after an error. */
fun <T> Resource<T>.dataOrNull(): T? = (this as? Resource.Success)?.data
