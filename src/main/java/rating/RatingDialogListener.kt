package rating

import android.content.Context
import app.rating.RatingPrompt
import store.StoreLauncher
import util.showToast

/**
 * The settings screen's answer to a rating: the prompt is not shown again; five stars open the
 * store, fewer get a thank-you.
 */
class RatingDialogListener(private val context: Context) : (Number) -> Unit {
    override fun invoke(rating: Number) {
        RatingPrompt(context).markRatingShown()
        if (rating.toFloat() >= 5f) {
            StoreLauncher.openStore(context)
        } else {
            showToast(context, "Thank you for your feedback")
        }
    }
}
