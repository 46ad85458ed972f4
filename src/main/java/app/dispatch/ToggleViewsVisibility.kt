/*
 * Shows or hides the loading animation and the content frame together. False maps to GONE, so both
 * leave the layout, and a null binding makes the call do nothing.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import android.view.View

class ToggleViewsVisibility(private val fragment: HomeContainerFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        val viewVisibility = if (isVisible) View.VISIBLE else View.GONE
        fragment.binding?.loadingAnimation?.visibility = viewVisibility
        fragment.binding?.contentFrame?.visibility = viewVisibility
    }
}
