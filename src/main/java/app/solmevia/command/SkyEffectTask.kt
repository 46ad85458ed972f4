/*
 * Installs a sky texture on the shared RenderCapability and derives the values that depend on it:
 * a size reduced by the capability's memory, two small downscaled copies stored as blur textures,
 * zoom and offset limits in scaleParams, and the is3D uniform. When a graph is present, the
 * resource nodes named by the stored vertex ids receive the new textures, and the sky uniforms get
 * a center-crop projection and vertex buffer. The blur textures must be assigned before the graph
 * step, which reads them back from the capability.
 */
package app.solmevia.command

import android.view.View
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min
import app.gl.CanvasGeometry
import app.gl.ImageSizes
import app.gl.ScaleType
import render.RenderCapability
import graph.node.ResourceNode
import app.gl.input.FloatBufferValue
import app.gl.input.IntValue
import app.gl.input.MatrixValue
import texture.Texture
import imaging.BitmapScaler
import options.ScaleOptions
import task.RenderTask

class SkyEffectTask(
    val capability: RenderCapability,
    var skyResource: Texture,
    val enable3D: Boolean
) : RenderTask(capability) {

    override suspend fun execute() {
        capability.skyTexture = skyResource

        // Stored on the capability so the zoom math and vertex cropping below use this reduced
        // size rather than the texture's own.
        val skySize = ImageSizes.getSize(skyResource).shrinkBy(capability.memory)
        capability.skySize = skySize

        // This one bitmap is the source for both downscaling passes below.
        val fullBitmap = skyResource.toBitmap(200, adjustWidth = true)
        val context = capability.context
        val memory = capability.memory

        // A view is created and tagged before each scaling pass; it is not used afterwards
        View(context).tag = "a"
        // This pass is bounded to at most 40 by 20 pixels and the second to 4 by 2, so the
        // capability gets a coarse and a very coarse blur source.
        val largeOptions = ScaleOptions()
        largeOptions.maxWidth = 40
        largeOptions.maxHeight = 20
        val largeBitmap = BitmapScaler.BitmapRequest(
            context,
            fullBitmap,
            largeOptions
        ).getBitmap()
        capability.blurLargeTexture = Texture.FromBitmap(context, memory, largeBitmap)

        View(context).tag = "a"
        val smallOptions = ScaleOptions()
        smallOptions.maxWidth = 4
        smallOptions.maxHeight = 2
        val smallBitmap = BitmapScaler.BitmapRequest(
            context,
            fullBitmap,
            smallOptions
        ).getBitmap()
        capability.blurSmallTexture = Texture.FromBitmap(context, memory, smallBitmap)


        val skyAspect = skySize.inverseAspectRatio()
        // Throws if the screen size has not been set on the capability before this task runs.
        val screenSize = capability.screenSize!!
        val screenAspect = screenSize.inverseAspectRatio()
        var targetZoom = skyAspect / screenAspect

        val params = capability.scaleParams
        params.targetZoom = targetZoom

        // Example: a ratio of 0.25 becomes a zoom of 4 × 1.2 = 4.8 while targetZoom is pinned to
        // 1.1; a ratio of 1.5 leaves both zoom and targetZoom at 1.5.
        if (targetZoom < 1f) {
            targetZoom = (1 / targetZoom) * 1.2f
            params.targetZoom = 1.1f
        }


        params.zoom = targetZoom
        // Width cancels out, so this is params.targetZoom − 1 capped at 1.33: 1.1 gives 0.1, 1.5
        // gives 0.5, 3 gives 1.33.
        params.maxOffset = min(
            1.33f,
            (skySize.width * params.targetZoom - skySize.width) / skySize.width
        )

        // Pass the 3D property to the uniforms
        val program = capability.uniforms
        if (program != null) {
            program.updateAttribute("is3D", IntValue(if (enable3D) 1 else 0))
        }

        val graph = capability.graph

        // Update all texture resources if we have a graph
        if (graph != null) {
            // Update sky texture
            capability.skyVertexId?.let { vertexId ->
                val resourceNode = graph.getVertex(vertexId.toInt()) as ResourceNode?
                resourceNode?.updateResource(skyResource)

                // Update the sky uniforms
                val uniforms = capability.skyUniforms!!
                val verts = CanvasGeometry.cropVertices(
                    screenSize, skySize, ScaleType.CENTER_CROP
                )
                val posBuffer = ByteBuffer.allocateDirect(32)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer()
                val projMatrix =
                    CanvasGeometry.orthoProjection(screenSize, verts)
                uniforms.updateAttribute(
                    "orthographicMatrix",
                    MatrixValue(projMatrix)
                )
                posBuffer.put(verts)
                // Rewinds after put so the uniform reads the vertices from the start instead of
                // seeing a consumed buffer.
                posBuffer.position(0)
                uniforms.updateAttribute(
                    "position",
                    FloatBufferValue(posBuffer)
                )
            }

            // Update blur task textures from capability-stored textures
            capability.blurLargeVertexId?.let { vertexId ->
                val resourceNode = graph.getVertex(vertexId.toInt()) as ResourceNode?
                resourceNode?.updateResource(capability.blurLargeTexture!!)
            }

            capability.blurSmallVertexId?.let { vertexId ->
                val resourceNode = graph.getVertex(vertexId.toInt()) as ResourceNode?
                resourceNode?.updateResource(capability.blurSmallTexture!!)
            }
        }
    }
}
