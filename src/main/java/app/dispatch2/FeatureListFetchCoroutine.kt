/*
 * Asks the view model's repository for the feature list and does nothing with any result in this
 * class.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyViewModel
import kotlinx.coroutines.CoroutineScope

class FeatureListFetchCoroutine(
    private val viewModel: SkyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getFeatureList()
    }
}
