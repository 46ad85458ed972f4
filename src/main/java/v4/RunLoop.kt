package v4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs [block] with the calling coroutine's scope, so a loop in it can test that scope's isActive. */
suspend fun runLoop(block: suspend (CoroutineScope) -> Unit) = coroutineScope { block(this) }
