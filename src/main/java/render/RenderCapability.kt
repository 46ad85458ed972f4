package render

import app.brush.MaskPainter
import app.effect.BitmapListener
import app.geometry.Size
import app.gl.gesture.GestureHandle
import app.gl.input.GLInputManager
import capability.BitmapCapture
import graph.Graph
import texture.Texture

/**
 * Everything the sky editor's commands work on: the textures of the edit, the render graph built
 * from them (with the ids of its texture vertices), the shader inputs the sliders change, the sky
 * gesture and the mask brush.
 */
class RenderCapability(
    val backgroundRenderer: BackgroundRenderer,
    val finalRenderer: FinalRenderer,
    val bitmapCapture: BitmapCapture
) {
    val context get() = backgroundRenderer.context
    val memory get() = backgroundRenderer.memory
    val effectSource get() = backgroundRenderer

    var graph: Graph? = null

    /** The photo. */
    var baseTexture: Texture? = null
    val sourceTexture get() = baseTexture
    var lookupTexture: Texture? = null
    var skyTexture: Texture? = null
    var skyMaskTexture: Texture? = null
    /** The sky shrunk to a few pixels: its blur (large) and its colours (small). */
    var blurLargeTexture: Texture? = null
    var blurSmallTexture: Texture? = null
    val skyBlurTexture get() = blurLargeTexture
    val vibranceTexture get() = blurSmallTexture

    var sourceSize: Size? = null
    var canvasSize: Size? = null
    var screenSize: Size? = null
    var skySize: Size? = null

    var baseNodeId: UInt? = null
    var vibranceNodeId: UInt? = null
    var lookupNodeId: UInt? = null
    var skyNodeId: UInt? = null
    var skyBlurNodeId: UInt? = null
    var skyMaskNodeId: UInt? = null
    val skyVertexId get() = skyNodeId
    val blurLargeVertexId get() = skyBlurNodeId
    val blurSmallVertexId get() = vibranceNodeId
    val vertexId get() = skyMaskNodeId

    var segmentBlendInput: GLInputManager? = null
    var baseLookupInput: GLInputManager? = null
    var skyFilterInput: GLInputManager? = null
    var skyLookupInput: GLInputManager? = null
    var detailsInput: GLInputManager? = null
    var transformInput: GLInputManager? = null
    var skyMaskInput: GLInputManager? = null
    /** The sky filter's inputs (is3D). */
    val uniforms get() = skyFilterInput
    /** The placed sky's inputs (its corners and projection). */
    val skyUniforms get() = transformInput
    val vibranceUniforms get() = segmentBlendInput

    /** Moves and zooms the sky. */
    var transformGesture: GestureHandle? = null
    val gestureListener get() = transformGesture
    val zoomController get() = transformGesture

    var maskPainter: MaskPainter? = null
    var bitmapListener: BitmapListener? = null

    val layout = SkyLayout()
    val scaleParams = ScaleParams()
}
