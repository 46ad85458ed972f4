package app.core.throttle

/**
 * A value sent once through LiveData: EventObserver hands [content] to its handler on the first
 * delivery and sets [hasBeenHandled], so a re-delivery (rotation, a new observer) is dropped.
 */
class Event<out T>(val content: T) {
    var hasBeenHandled = false
}
