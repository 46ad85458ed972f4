/*
 * Declares a renderable effect node that is set up per Size, fed dirty and scaled flags, and
 * queried per scaled pass; prepareForSize and refresh default to apply and needsRender.
 */
package app.effect

import app.geometry.Size
import app.glrender.Renderable

interface EffectHost : Renderable {

    suspend fun apply(size: Size)

    fun updateState(dirty: Boolean, scaled: Boolean)

    fun outputTexture(scaled: Boolean): Int

    fun needsRender(scaled: Boolean): Boolean

    suspend fun prepareForSize(size: Size) = apply(size)

    /**
     * True when the node has to render again.
     */
    fun refresh(scaled: Boolean) = needsRender(scaled)
}
