/*
 * Each call asks for storage permission through the fragment's debounceClicker.debounce, which
 * runs in the fragment's lifecycleScope.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import androidx.lifecycle.lifecycleScope

class LaunchRefreshAction(private val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.debounceClicker.debounce(fragment.lifecycleScope) {
            fragment.requestStoragePermission()
        }
    }
}
