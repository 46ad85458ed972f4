/*
 * Turns both the normal close of a full-screen ad and a failure to show it into the same
 * onDismiss(true) call, so callers cannot tell them apart.
 */
package app.dispatch2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdDismissCallback(private val onDismiss: (Boolean) -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        onDismiss(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        onDismiss(true)
    }

}
