/*
 * Attaches a brush mask painter to the view and switches it into the requested mode. On the first
 * run it builds a MaskPainter from the image resource of the graph vertex named by
 * capability.vertexId and caches it on both the capability and the view. Later runs reuse that
 * painter. DRAW and ERASE start it, and NONE pauses it.
 */
package app.solmevia.command

import ai.prinolix.photoeditor.glengine.view.GLView
import android.graphics.Color
import android.graphics.PorterDuff
import app.brush.BrushConfigs
import app.brush.BrushMode
import app.brush.MaskPainter
import app.geometry.Size
import render.RenderCapability
import graph.node.BrushBitmapListener
import graph.node.ResourceNode
import texture.Texture
import task.BaseTask

class BrushModeTask(
    private val capability: RenderCapability,
    private val view: GLView,
    private val brushMode: BrushMode,
) : BaseTask(capability) {
    override suspend fun apply() {
        // The painter is built only while none is cached. If the source texture or zoom controller
        // is missing, the whole task returns without changing the mode.
        if (capability.maskPainter == null) {
            capability.sourceTexture ?: return
            capability.zoomController ?: return
            // A null vertexId throws. A null graph or vertex leaves maskPainter null. A vertex of
            // another type makes the cast throw.
            capability.maskPainter = capability.graph
                ?.getVertex(capability.vertexId!!.toInt())
                .let { it as ResourceNode? }
                ?.run {
                    MaskPainter(
                        maskBitmap = resource.let { resource ->
                            if (resource is Texture.ImageResource) {
                                // The painter edits a bitmap taken from the image resource. Any
                                // other resource type throws.
                                resource.toBitmap()
                            } else
                                throw IllegalStateException("Brush can only be attached to Image Resource")
                        },
                        layoutSize = Size(view.measuredWidth, view.measuredHeight),
                        zoomController = capability.zoomController!!,
                        listener = capability.bitmapListener,
                        drawConfig = BrushConfigs(PorterDuff.Mode.ADD, Color.WHITE),
                        eraseConfig = BrushConfigs(PorterDuff.Mode.SRC, Color.parseColor("#00000000")),
                        onMaskChanged = BrushBitmapListener(this)
                    )
                }

            // This runs even when building gave null, so the view then has no painter.
            view.brushPainter = capability.maskPainter
        }
        // With no painter on the view, the mode request is silently dropped.
        view.brushPainter?.let {
            when (brushMode) {
                BrushMode.DRAW -> {
                    it.setMode(BrushMode.DRAW)
                    it.start()
                }
                BrushMode.ERASE -> {
                    it.setMode(BrushMode.ERASE)
                    it.start()
                }
                BrushMode.NONE -> {
                    it.setMode(BrushMode.NONE)
                    it.pause()
                }
            }
        }
    }
}
