/*
 * Holds a single integer uniform and uploads it with glUniform1i.
 */
package app.gl.input

import android.opengl.GLES20
import app.base.CommonUtils

class IntValue(val value: Int) : ShaderValue<Int> {

    override fun apply(location: Int) =
        GLES20.glUniform1i(location, value)

    /**
     * Each bound is truncated to Int before it becomes Float, so 0.9 is treated as 0, and the
     * remapped result is truncated toward zero.
     */
    override fun remap(range: RemapRange): ShaderValue<Int> =
        IntValue(
            CommonUtils.remapValue(
                value.toFloat(),
                range.inMin.toInt().toFloat(),
                range.inMax.toInt().toFloat(),
                range.outMin.toInt().toFloat(),
                range.outMax.toInt().toFloat()
            ).toInt()
        )

}
