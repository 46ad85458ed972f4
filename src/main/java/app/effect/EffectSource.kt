package app.effect

import app.geometry.Size
import app.glrender.RenderTarget
import ai.prinolix.photoeditor.glengine.view.GLView as Renderer

interface EffectSource {

    /**
     * Suspends, so callers must be in a coroutine.
     */
    suspend fun prepare()

    fun attach(target: RenderTarget, transform: Size)

    fun detach(target: RenderTarget, transform: Size)

    fun bind(renderer: Renderer)
}
