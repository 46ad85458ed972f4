package app.effect

import app.geometry.Size
import app.glrender.Renderable

interface EffectHost : Renderable {

    /**
     * Suspends, so callers must be in a coroutine.
     */
    suspend fun apply(transform: Size)

    fun updateState(enabled: Boolean, visible: Boolean)

    fun getIntensity(key: Boolean): Int

    fun setActive(active: Boolean): Boolean

    suspend fun prepareForSize(size: Size) = apply(size)

    /**
     * True when the node has to render again.
     */
    fun refresh(scaled: Boolean) = setActive(scaled)
}
