/*
 * A function object that passes each Unit call straight to the fragment's refreshHome.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment

class HomeRefreshAction(private val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.refreshHome()
    }
}
