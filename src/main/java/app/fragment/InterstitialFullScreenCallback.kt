package app.fragment

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.mirator.skychanger.ui.splash.SplashFragment

/** The splash's interstitial: once it is closed, or cannot be shown, the splash moves on. */
class InterstitialFullScreenCallback(private val fragment: SplashFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.navigateNext()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        fragment.navigateNext()
    }
}
