/*
 * Calls onResult(true) only when a full-screen ad fails to show; a normal dismissal goes to the
 * base class and calls nothing here.
 */
package app.dispatch2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdFailureCallback(private val onResult: (Boolean) -> Unit) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        onResult(true)
    }

}
