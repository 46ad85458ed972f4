package app.view

import android.annotation.SuppressLint
import android.view.View

/**
 * A utility class for selecting views and setting their selected state.
 */
object ViewSelector {

    /**
     * Sets the selected state of a view.
     *
     * @param view The view to be selected or deselected.
     * @param isSelected The desired selected state of the view.
     */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun setViewSelected(view: View, isSelected: Boolean) {
        // Only the selected flag is set. Selector drawables and anything else bound to that state
        // update from it.
        view.isSelected = isSelected
    }
}
