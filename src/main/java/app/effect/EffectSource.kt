/*
 * Declares an effect input that suspends in prepare, attaches to or detaches from a RenderTarget
 * at a Size, and binds to a GLView.
 */
package app.effect

import app.geometry.Size
import app.glrender.RenderTarget
import ai.prinolix.photoeditor.glengine.view.GLView as Renderer

interface EffectSource {

    suspend fun prepare()

    fun attach(target: RenderTarget, size: Size)

    fun detach(target: RenderTarget, size: Size)

    fun bind(renderer: Renderer)
}
