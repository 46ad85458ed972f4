package skyfragment

import ai.prinolix.solmevia.ui.SkyFragment
import android.view.View

/**
 * The sub-feature box has collapsed: it is hidden, then onCollapsed runs.
 */
class CollapseEndAction(private val fragment: SkyFragment, private val onCollapsed: () -> Unit) : () -> Unit {
    override fun invoke() {
        fragment.binding?.featureContainer?.visibility = View.GONE
        onCollapsed()
    }
}
