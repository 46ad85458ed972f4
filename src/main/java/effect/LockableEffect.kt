package effect

/** An effect that may be locked for a user who has not paid. */
interface LockableEffect {
    fun isLocked(): Boolean
}
