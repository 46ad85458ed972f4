package app.gl.input

import android.opengl.GLES20
import app.base.CommonUtils

class FloatValue(val value: Float) : ShaderValue<Float> {

    override fun apply(location: Int) =
        GLES20.glUniform1f(location, value)

    /**
     * Returns a new value mapped from the input range to the output range. The original value
     * stays untouched.
     */
    override fun remap(range: RemapRange): ShaderValue<Float> =
        FloatValue(
            CommonUtils.remapValue(
                value = value,
                oldMin = range.inMin.toFloat(),
                oldMax = range.inMax.toFloat(),
                newMin = range.outMin.toFloat(),
                newMax = range.outMax.toFloat()
            )
        )

}
