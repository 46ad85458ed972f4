/*
 * Decides from private shared preferences whether to show a rating dialog. Once the dialog is
 * marked shown, the answer is always false. Otherwise each call decrements a stored countdown, and
 * a prompt is due when the countdown reaches zero, after which it is reset to 1.
 */
package app.rating

import android.content.Context

class RatingPrompt(private val context: Context) {
    val preferences = context.getSharedPreferences("SharedPreferencePhotoStudio", Context.MODE_PRIVATE)

    fun shouldShowRatingDialog(): Boolean {
        val shown = preferences.getBoolean("has_rating_been_shown", false)
        if (shown) {
            return false
        }

        // With the default of 1, the first call computes 0 and returns true; a stored 3 gives
        // false, false, then true, and every later call is true until the dialog is marked shown.
        val count = preferences.getInt("rating_countdown", 1) - 1
        if (count <= 0) {
            preferences.putPreference("rating_countdown", 1)
            return true
        }

        preferences.putPreference("rating_countdown", count)
        return false
    }

    fun markRatingShown() {
        preferences.putPreference("has_rating_been_shown", true)
    }
}
