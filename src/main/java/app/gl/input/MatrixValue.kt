/*
 * Holds a matrix uniform as a float array and uploads it as a single matrix without transposing.
 */
package app.gl.input

import android.opengl.GLES20
import java.nio.FloatBuffer

class MatrixValue(val matrix: FloatArray) : ShaderValue<FloatArray> {

    /**
     * Fixed at 4x4, so apply always takes the glUniformMatrix4fv branch and the array should hold
     * 16 floats.
     */
    val mode = MatrixMode.MAT_4_BY_4

    /**
     * FloatBuffer.wrap shares the array, so changes to matrix are seen on the next apply.
     */
    override fun apply(location: Int) {
        when (mode) {
            MatrixMode.MAT_2_BY_2 -> GLES20.glUniformMatrix2fv(
                location,
                1,
                false,
                FloatBuffer.wrap(matrix)
            )
            MatrixMode.MAT_3_BY_3 -> GLES20.glUniformMatrix3fv(
                location,
                1,
                false,
                FloatBuffer.wrap(matrix)
            )
            MatrixMode.MAT_4_BY_4 -> GLES20.glUniformMatrix4fv(
                location,
                1,
                false,
                FloatBuffer.wrap(matrix)
            )
        }
    }

    /**
     * Matrices are not remapped; the same instance is returned.
     */
    override fun remap(range: RemapRange) = this

}
