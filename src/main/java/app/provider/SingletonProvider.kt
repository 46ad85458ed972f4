package app.provider

import listener.Listener
import listener.Subject

class SingletonProvider : Listener.Factory {

    val instance: Listener = Listener.DEFAULT

    /**
     * Every subject receives the same Listener.DEFAULT instance.
     */
    override fun provide(context: Subject): Listener {
        return instance
    }
}
