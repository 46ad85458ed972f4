package app.fragment

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.mirator.skychanger.ui.splash.SplashFragment

/** The splash's app open ad: once it is closed, or cannot be shown, the splash moves on. */
class AppOpenFullScreenCallback(private val fragment: SplashFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.navigateNext()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        fragment.navigateNext()
    }
}
