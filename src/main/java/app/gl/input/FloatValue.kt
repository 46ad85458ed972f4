/*
 * Holds a single float uniform and uploads it with glUniform1f.
 */
package app.gl.input

import android.opengl.GLES20
import app.base.CommonUtils

class FloatValue(val value: Float) : ShaderValue<Float> {

    /**
     * Whole numbers are converted and stored as Float.
     */
    constructor(value: Int) : this(value.toFloat())

    override fun apply(location: Int) =
        GLES20.glUniform1f(location, value)

    /**
     * Converts each Number bound to Float, passes it to CommonUtils.remapValue, and wraps the
     * result in a new FloatValue.
     */
    override fun remap(range: RemapRange): ShaderValue<Float> =
        FloatValue(
            CommonUtils.remapValue(
                value,
                range.inMin.toFloat(),
                range.inMax.toFloat(),
                range.outMin.toFloat(),
                range.outMax.toFloat()
            )
        )

}
