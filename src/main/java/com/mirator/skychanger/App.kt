/*
 * Starts the application after Hilt injection. It first initializes the cipher on an IO coroutine.
 * On the main thread, it waits for the first subscription value and then decides whether to set up
 * Mobile Ads and the provider's native, interstitial, app-open, rewarded and logging ad caches.
 * These are set up only when the provider's config status is false at that moment. The
 * is_iap_shown preference is reset to false on every start, synchronously, while both coroutines
 * may still be pending.
 */
package com.mirator.skychanger

import app.ads.AdProvider
import ads.AppOpenAdCache
import ads.InterstitialAdCache
import ads.NativeAdCache
import ads.LoggingNativeAdCache
import ads.NativeAdLoader
import ads.NativeAds
import ads.RewardedAdCache
import app.di2.BaseHiltApplication
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.premium.PremiumChecker
import app.rating.putPreference
import secrets.CipherInitializer
import app.settings.PhotoStudioPrefs

@HiltAndroidApp
class App : BaseHiltApplication() {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var cipherInitializer: CipherInitializer

    @Inject
    lateinit var googleAdsManager: AdProvider

    @Inject
    lateinit var homePreferences: PhotoStudioPrefs

    @Inject
    lateinit var premiumChecker: PremiumChecker


    override fun onCreate() {
        // Must run first: Hilt fills the lateinit fields during the base onCreate, so reading them
        // earlier would throw.
        super.onCreate()


        coroutineScope.launch(Dispatchers.IO) {
            // Runs off the main thread, so onCreate returns without waiting for it.
            cipherInitializer.initialize(3)
        }

        googleAdsManager.config.status
        // The billing service answers on another thread: the status is read once it has.
        coroutineScope.launch(Dispatchers.Main) {
        premiumChecker.subscriptionFlow().first()
        if (!googleAdsManager.config.status){
            MobileAds.initialize(googleAdsManager.context)
            googleAdsManager.nativeAds = NativeAds(googleAdsManager.context)
            googleAdsManager.interstitialLoader = InterstitialAdCache(googleAdsManager.context)
            googleAdsManager.appOpenLoader = AppOpenAdCache(googleAdsManager.context)
            NativeAdLoader(googleAdsManager.context)
            googleAdsManager.rewardedLoader = RewardedAdCache(googleAdsManager.context)
            googleAdsManager.processingNativeAds = NativeAdCache(googleAdsManager.context)
            googleAdsManager.loggingNativeAds = LoggingNativeAdCache(googleAdsManager.context)
        }
        }

        homePreferences.prefs.putPreference("is_iap_shown", false)
    }
}
