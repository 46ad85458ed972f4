package app.animation

import android.animation.ValueAnimator
import ai.prinolix.photoeditor.glengine.view.GLView

/**
 * Each step of a double tap's zoom: the view's gesture takes the animated scale, about the tapped
 * point (centerX, centerY in 0..1 of the view, y down), which stays under the finger.
 */
class DoubleTapUpdateListener(
    private val animator: ValueAnimator,
    private val centerX: Float,
    private val centerY: Float,
    private val targetScale: Float,
    private val view: GLView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val gesture = view.gestureListener ?: return
        val scale = animator.animatedValue as Float
        // The tapped point in GL coordinates (-1..1, y up); scaled about the centre it would move
        // to point * scale, so the translation point * (1 - scale) keeps it in place.
        val x = centerX * 2f - 1f
        val y = 1f - centerY * 2f
        gesture.zoomTo(scale)
        gesture.translateTo(x * (1f - scale), y * (1f - scale))
        view.requestRender()
    }
}
