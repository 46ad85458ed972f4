package app.gl.input

import android.opengl.GLES20

/**
 * A named input of a shader program with its current value. The location is resolved by
 * attachLocation once the program is linked; -1 means the program has no such input.
 */
open class ShaderAttribute(
    val name: String,
    var value: ShaderValue<*>
) {

    var location: Int = -1

    open fun attachLocation(program: Int) {
        location = GLES20.glGetUniformLocation(program, name)
    }

    /**
     * Stores the new value now and returns the upload to run on the GL thread.
     */
    open fun createUpdater(value: ShaderValue<*>): (suspend () -> Unit)? {
        this.value = value
        return { this.value.apply(location) }
    }
}
