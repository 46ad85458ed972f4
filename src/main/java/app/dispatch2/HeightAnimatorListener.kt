/*
 * Drives a view's height from an Int-valued ValueAnimator, one frame at a time.
 */
package app.dispatch2

import android.animation.ValueAnimator
import android.view.View

internal class HeightAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        // Current height value is set by animator
        layoutParams.height = animator.animatedValue as Int
        // Reassigning layoutParams makes the view request a new layout; changing the height field
        // alone would not.
        view.layoutParams = layoutParams
    }
}
