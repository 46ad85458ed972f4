package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.math.roundToInt

object PixelUtils {

    /** Opens [url] in a browser; a toast says so when no app can open it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            context.showToast("Failed to find suitable application for opening link")
        }
    }

    /** The message of a random draw asked for an empty range [from, until). */
    @JvmStatic
    fun rangeErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

    /** Floor of log2 of a positive [value]: the index of its highest set bit. */
    @JvmStatic
    fun log2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

    /** A texture downscale factor (at least 1) rounded to a whole number of pixels. */
    @JvmStatic
    fun roundToScale(scale: Float): Int = scale.roundToInt()
}
