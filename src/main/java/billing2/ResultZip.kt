package billing2

/**
 * Combines two results: transform runs only when both succeed, otherwise the first Error wins.
 */
fun <T, R, O> Result<T>.zip(other: Result<R>, transform: (T, R) -> O): Result<O> =
    ResultCombiner.combine(this, other, transform)
