/*
 * Each gesture method checks isGesturesEnabled and its constructor flag, changes one field, and
 * calls update. update rebuilds matrix from identity out of all four fields and hands
 * setMatrixHandle a MatrixValue holding a copy, so later changes to the shared array never alter
 * values already handed out. moveTo and the scroll getters read or write the same translation
 * state.
 */
package app.gl.gesture

import android.opengl.Matrix
import app.geometry.LimitsF
import app.gl.input.MatrixValue

/**
 * Keeps translation, scale and rotation and writes them into matrix, which is handed to
 * setMatrixHandle after every change (translate, then rotate, then scale).
 */
class MatrixGestureHandle(
    private val matrix: FloatArray,
    private val allowMultiTouch: Boolean,
    private val checkRotation: Boolean,
    private val checkScale: Boolean,
    private val zoomLimits: LimitsF,
    private val setMatrixHandle: (MatrixValue) -> Unit
) : GestureHandle {

    override var scale = 1f
        private set
    override var translationX = 0f
        private set
    override var translationY = 0f
        private set
    private var rotation = 0f

    override var isGesturesEnabled = true

    override val isSinglePointer: Boolean
        get() = !allowMultiTouch

    override fun onDrag(dx: Float, dy: Float, pointerCount: Int) {
        // With multi-touch off, a drag with two or more pointers is dropped whole, not applied as
        // one.
        if (!isGesturesEnabled || (!allowMultiTouch && pointerCount > 1)) return
        // Screen y grows downward, GL y upward.
        translateTo(translationX + dx, translationY - dy)
    }

    override fun onScale(factor: Float) {
        if (!isGesturesEnabled || !checkScale) return
        zoomTo(scale * factor)
    }

    override fun onRotate(angle: Float) {
        if (!isGesturesEnabled || !checkRotation) return
        // Rotation keeps adding up with no wrap or clamp.
        rotation += angle
        update()
    }

    /**
     * Neither translateTo nor zoomTo checks isGesturesEnabled, so direct calls still move the
     * content while gestures are off.
     */
    override fun translateTo(x: Float, y: Float) {
        translationX = x
        translationY = y
        update()
    }

    override fun moveTo(x: Float, y: Float) = translateTo(x, y)

    override fun zoomTo(scale: Float) {
        // With limits 1..4, a scale of 3 and a factor of 2 gives 6, stored as 4.
        this.scale = scale.coerceIn(zoomLimits.minLimit, zoomLimits.maxLimit)
        update()
    }

    override fun currentY() = translationY

    override fun scrollX() = translationX

    override fun scrollY() = translationY

    /**
     * Points are scaled, then turned, then shifted, so rotating never moves the translated
     * position.
     */
    private fun update() {
        Matrix.setIdentityM(matrix, 0)
        Matrix.translateM(matrix, 0, translationX, translationY, 0f)
        Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f)
        Matrix.scaleM(matrix, 0, scale, scale, 1f)
        setMatrixHandle(MatrixValue(matrix.copyOf()))
    }
}
