/*
 * Replaces the quad's position attribute with vertices that fit a frame of aspectDims into the
 * surface according to scaleMode. When useOrthographic is set, it also uploads a matching
 * projection matrix. All of this is recomputed on every surface size change and skipped entirely
 * while skipPosition is set.
 */
package filter

import app.geometry.Size
import app.gl.CanvasGeometry
import app.gl.ScaleType
import app.gl.input.FloatBufferValue
import app.gl.input.GLInputManager
import app.gl.input.MatrixValue
import java.nio.ByteBuffer
import java.nio.ByteOrder

class AspectCorrectionFilter(
    private val aspectDims: Size,
    program: GLInputManager,
    private val scaleMode: ScaleType,
    private val useOrthographic: Boolean,
) : GLFilter(program) {

    /**
     * Size(-1, -1) means no surface size has been recorded yet.
     */
    private var surfaceDimensions: Size = Size(-1, -1)

    // 32 bytes hold 8 floats
    val aspectCorrectionBuffer = ByteBuffer
        .allocateDirect(32)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()

    var surfaceSize: Size
        get() = surfaceDimensions
        set(value) { surfaceDimensions = value }
    val imageSize get() = aspectDims
    val scaleType get() = scaleMode
    val applyOrthographic get() = useOrthographic
    val inputManager get() = program

    public override suspend fun onSurfaceDimensionsChanged(dimensions: Size) {
        super.onSurfaceDimensionsChanged(dimensions)
        if (!skipPosition) {
            surfaceDimensions = dimensions

            // The result must fit the 8-float buffer, which is four x,y pairs for a triangle
            // strip.
            val vertices = CanvasGeometry.cropVertices(dimensions, aspectDims, scaleMode)

            // The matrix is built from the same cropped vertices that are uploaded below.
            if (useOrthographic) program.updateAttribute("orthographicMatrix", MatrixValue(CanvasGeometry.orthoProjection(surfaceDimensions, vertices)))
            // Rewinding after put lets the upload read from the first vertex and lets the next
            // resize overwrite from index 0.
            aspectCorrectionBuffer.put(vertices).position(0)
            program.updateAttribute("position", FloatBufferValue(aspectCorrectionBuffer))
        }
    }
}
