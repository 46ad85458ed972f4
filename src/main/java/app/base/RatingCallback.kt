/*
 * Takes the rating from the rating dialog and marks the prompt shown either way; only a top rating
 * marks the view model ready and opens the store.
 */
package app.base

import ai.prinolix.editor.feature.FeatureActivity
import util.showToast
import store.StoreLauncher

internal class RatingCallback(
    private val activity: FeatureActivity

) : (Number) -> Unit {
    override fun invoke(rating: Number) {
        // Converting to Float lets any Number compare, so 4.9 takes the else branch.
        if (rating.toFloat() >= 5f) {
            activity.ratingPrompt.markRatingShown()
            activity.viewModel.ready = true
            StoreLauncher.openStore(activity)
        } else {
            activity.ratingPrompt.markRatingShown()
            showToast(activity, "Thank you for your feedback")
            activity.refreshData()
        }
    }
}
