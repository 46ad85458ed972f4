/*
 * Starts clearing the editing session on the view model's coroutine scope, then finishes the
 * activity without waiting for that clearing to complete.
 */
package app.base

import ai.prinolix.editor.feature.FeatureActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FeatureExitHandler(private val activity: FeatureActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.viewModel.apply {
            viewModelScope.launch { clearEditingSession() }
        }
        activity.finish()
    }
}
