/*
 * Compiles and links a GL program from the shader sources, then looks up each input's location and
 * uploads its starting value. After that, value changes are queued as suspend updaters and run on
 * the next onBeforeRender, before the vertex bindings are set. A transform gesture writes the
 * matrix through SetMatrixLambda, which sends it down the same queued path.
 */
package app.gl.input

import android.opengl.GLES20
import android.util.Log
import app.geometry.LimitsF as ZoomLimits
import app.gl.gesture.GestureHandle
import app.gl.gesture.MatrixGestureHandle
import app.filters.GlFilterData as GLShader
import app.gl.update.executeAll
import app.gl.GlTextures as GlUtils
import java.util.concurrent.ConcurrentLinkedQueue

class GLInputManager(private val shader: GLShader) {

    /**
     * Inputs keyed by name; if two share a name, associateBy keeps the last one.
     */
    val attributes = shader.inputs.associateBy { it.name }

    /**
     * Inputs that also feed vertex data; each is bound on every onBeforeRender.
     */
    val bindings: ArrayList<AttribBinding> = attributes.values
        .filterIsInstance<AttribBinding>() as ArrayList<AttribBinding>

    /**
     * A concurrent queue, so updates can be added while the render side drains it.
     */
    private val pendingUpdates = ConcurrentLinkedQueue<suspend () -> Unit>()

    /**
     * Stays -1 until onAttached runs, and becomes 0 if compiling or linking fails.
     */
    private var programHandle = -1

    /**
     * Both flags are set to true by updateAttribute.
     */
    var hasPendingUpdates = false
    var dirty = false

    fun createTransformGesture(
        allowMultitouch: Boolean = true,
        checkRotation: Boolean = false,
        checkScale: Boolean = true,
        zoomLimit: ZoomLimits = ZoomLimits()
    ): GestureHandle {
        // The gesture works only when an input named mvpMatrix holds a MatrixValue; otherwise an
        // Error is thrown.
        val mvpMatrix = attributes["mvpMatrix"]
        val mvpMatrixValue = mvpMatrix?.value as? MatrixValue

        if (mvpMatrixValue == null) throw Error("NON_ATTACHEABLE_GESTURE_HANDLE")

        // The handle receives the matrix array and SetMatrixLambda, so each gesture change becomes
        // a queued mvpMatrix update.
        return MatrixGestureHandle(
            matrix = mvpMatrixValue.matrix,
            allowMultiTouch = allowMultitouch,
            checkRotation = checkRotation,
            checkScale = checkScale,
            zoomLimits = zoomLimit,
            setMatrixHandle = SetMatrixLambda(manager = this)
        )
    }

    /**
     * Issues GLES calls, so it needs a current GL context.
     */
    internal suspend fun onAttached() {
        val vertexShaderSource = shader.vertexShaderSource
        val fragmentShaderSource = shader.fragmentShaderSource
        val linkStatus = IntArray(1)

        // Compile and link the program; stays 0 if any step fails
        var program = 0
        val vertexShader = GlUtils.compileShader(vertexShaderSource, GLES20.GL_VERTEX_SHADER)
        if (vertexShader == 0) {
            Log.d("GLUtilsTAG", "Vertex Shader Failed")
        } else {
            val fragmentShader = GlUtils.compileShader(fragmentShaderSource, GLES20.GL_FRAGMENT_SHADER)
            if (fragmentShader == 0) {
                Log.d("GLUtilsTAG", "Fragment Shader Failed")
                GLES20.glDeleteShader(vertexShader)
            } else {
                val linkedProgram = GLES20.glCreateProgram()
                GLES20.glAttachShader(linkedProgram, vertexShader)
                GLES20.glAttachShader(linkedProgram, fragmentShader)
                GLES20.glLinkProgram(linkedProgram)
                GLES20.glGetProgramiv(linkedProgram, GLES20.GL_LINK_STATUS, linkStatus, 0)
                // A link status of zero means failure; the program and both shaders are deleted.
                if (linkStatus[0] <= 0) {
                    Log.d("GLUtilsTAG", "Linking Failed")
                    GLES20.glDeleteProgram(linkedProgram)
                    GLES20.glDeleteShader(vertexShader)
                    GLES20.glDeleteShader(fragmentShader)
                } else {
                    // Once linked, the program keeps the shaders, so deleting them here only flags
                    // them to be freed with the program.
                    GLES20.glDeleteShader(vertexShader)
                    GLES20.glDeleteShader(fragmentShader)
                    program = linkedProgram
                }
            }
        }

        programHandle = program
        // Uniform uploads apply to the program in use, so this must come before the apply calls
        // below.
        GLES20.glUseProgram(programHandle)

        // Locations must be resolved first, because the next line passes attr.location to apply.
        attributes.forEach { (_, attr) -> attr.attachLocation(programHandle) }
        attributes.values.forEach { attr -> attr.value.apply(attr.location) }
    }

    internal suspend fun onBeforeRender() {
        GLES20.glUseProgram(programHandle)

        // The program is made current first, since updaters upload uniforms. Draining before bind
        // means this frame draws with the new values.
        pendingUpdates.executeAll()
        bindings.forEach(AttribBinding::bind)
    }

    fun updateAttribute(name: String, value: ShaderValue<*>) {
        // Unknown names and inputs that give no updater are ignored quietly.
        val attrib = attributes[name] ?: return
        val updater = attrib.createUpdater(value) ?: return

        pendingUpdates.add(updater)
        dirty = true
        hasPendingUpdates = true
    }

}
