/*
 * When invoked, shows a rating dialog wired to the dismiss and rating callbacks if the activity's
 * rating prompt allows it; otherwise it just refreshes the activity's data.
 */
package app.base

import ai.prinolix.editor.feature.FeatureActivity
import rating.RatingDialog

internal class BackPressHandler(private val activity: FeatureActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        if (activity.ratingPrompt.shouldShowRatingDialog()) {
            RatingDialog(
                context = activity,
                callbackDismiss = DismissCallback(activity),
                callbackRate = RatingCallback(activity)
            ).show()
        } else {
            activity.refreshData()
        }
    }
}
