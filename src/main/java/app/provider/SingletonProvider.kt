package app.provider

import okhttp3.Call as Subject
import okhttp3.EventListener as Listener

class SingletonProvider : Listener.Factory {

    val instance: Listener = Listener.NONE

    /**
     * Every subject receives the same Listener.NONE instance.
     */
    override fun create(context: Subject): Listener {
        return instance
    }
}
