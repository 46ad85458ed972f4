/*
 * Immutable loader state whose flags both default to false, meaning hidden and not blocking
 * clicks.
 */
package app.loader

data class LoaderState(
    val isVisible: Boolean = false,
    val isBlockingClick: Boolean = false
)
