/*
 * Reports to a callback when a full-screen ad ends, passing true both on dismissal and on failure
 * to show.
 */
package app.gallery

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdDismissCallback(private val onResult: ((Boolean) -> Unit)) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        onResult(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        // A failed show is reported the same way as a dismissal, so callers continue either way.
        onResult(true)
    }
}
