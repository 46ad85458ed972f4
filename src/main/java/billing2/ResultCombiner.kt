/*
 * Merges two Results, and the transform runs only when both succeed.
 */
package billing2

class ResultCombiner {

    companion object {

        /**
         * The first Error wins: if both fail, result's code and message are returned and
         * resource's are dropped.
         */
        @JvmStatic
        fun <T, R, O> combine(
            result: Result<T>,
            resource: Result<R>,
            transform: (T, R) -> O
        ): Result<O> = when (result) {
            is Result.Success -> when (resource) {
                is Result.Success -> Result.Success(transform(result.data, resource.data))
                is Result.Error -> Result.Error(resource.code, resource.message)
            }
            is Result.Error -> Result.Error(result.code, result.message)
        }
    }
}
