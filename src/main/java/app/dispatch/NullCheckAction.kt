/*
 * Calling it only runs requireNotNull on the fragment the object was built with.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment

class NullCheckAction(private val fragment: HomeContainerFragment) : () -> Unit {
    override fun invoke() {
        requireNotNull(fragment)
    }
}
