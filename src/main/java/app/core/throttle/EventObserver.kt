/*
 * Adapts a handler into an observer of Event values: the first delivery flips the event's
 * hasBeenHandled flag, so later deliveries of that same Event skip the handler.
 */
package app.core.throttle

import androidx.lifecycle.Observer

class EventObserver<T>(private val handler: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>?) {
        if (value != null) {
            // the content is handed out only once
            val content = if (value.hasBeenHandled) {
                null
            } else {
                value.hasBeenHandled = true
                value.content
            }
            if (content != null) {
                handler(content)
            }
        }
    }
}
