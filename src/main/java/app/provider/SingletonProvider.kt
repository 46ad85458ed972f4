package app.provider

import okhttp3.Call
import okhttp3.EventListener

class SingletonProvider : EventListener.Factory {

    val instance: EventListener = EventListener.NONE

    /**
     * Every call receives the same EventListener.NONE instance.
     */
    override fun create(call: Call): EventListener {
        return instance
    }
}
