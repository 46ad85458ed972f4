/*
 * Runnable that applies the given margins to the slider view, lays it out again, removes the
 * progress bar from the container and only then makes the slider visible.
 */
package app.compare

import ai.prinolix.photoeditor.custom.compare.CompareContainer
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

class LayoutUpdater(
    val view: CompareSliderView,
    val container: CompareContainer,
    val progressBar: ProgressBar?,
    val marginHorizontal: Float,
    val marginVertical: Float
) : Runnable {

    override fun run() {
        // This cast throws unless the view's layout params are FrameLayout.LayoutParams.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            marginHorizontal.toInt(), marginVertical.toInt(), marginHorizontal.toInt(),
            marginVertical.toInt()
        )
        view.layoutParams = params
        view.requestLayout()
        view.invalidate()
        container.removeView(progressBar)
        view.visibility = View.VISIBLE
    }
}
