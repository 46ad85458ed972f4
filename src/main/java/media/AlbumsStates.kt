@file:JvmName("AlbumsStates")

package media

import models.Resource
import models.dataOrNull

/** The loaded items, or null while loading or after an error. */
val <T> Resource<T>.items: T?
    @JvmName("itemsOf") get() = dataOrNull()

/** The same state with its loaded items passed through [transform]; loading and errors stay. */
@JvmName("update")
fun <T, R> Resource<T>.mapItems(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(transform(data))
    is Resource.Loading -> Resource.Loading()
    is Resource.Error -> Resource.Error(message)
}
