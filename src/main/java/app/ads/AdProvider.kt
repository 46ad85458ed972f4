/*
 * Hands out ads to callers. Interstitials are taken from a cache at a level chosen by priority,
 * and native ads are drawn from per-unit stacks held in the native ad store. Both methods return
 * null whenever config.status is true, before touching any cache. Nothing in this class assigns
 * the loader or store fields, so a null cache or store also yields null.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import ads.AppOpenAdCache
import ads.InterstitialAdCache
import ads.NativeAdCache
import ads.LoggingNativeAdCache
import ads.NativeAdStackCallback
import ads.NativeAds as NativeAdStore
import ads.RewardedAdCache
import ads.AdPriority
import status.HasStatus
import java.util.Stack

class AdProvider(val context: Context, val config: HasStatus) {

    var nativeAds: NativeAdStore? = null

    var interstitialLoader: InterstitialAdCache? = null
    var appOpenLoader: AppOpenAdCache? = null
    var rewardedLoader: RewardedAdCache? = null
    var processingNativeAds: NativeAdCache? = null
    var loggingNativeAds: LoggingNativeAdCache? = null

    val testDeviceIds = listOf(
        "B3EEABB8EE11C2BE770B684D95219ECB",
        "47C7EC0A5AF528FA362E94D8A5312382",
        "392A8CF655C58E4D5C96B3D740DFB64D",
        "725E5711DB12AEDCA50A4F5D81C842AC",
        "F3C5B9AE8ABFDEBA4510F2F8A3BC5851",
        "4386A10D0694F2EBA6D148F7EADB27C7",
        "E178D6A2ABB8C75CAF1BD877E1CD6D65",
        "D29B128922BE3730D4C765155130B0FB",
        "BA1944B5D91297209D40E4935014E0F6",
        "69800B0AE764B74BBFFDE09BCE42BE19"
    )

    /**
     * Maps priority to the level passed to takeAd: HIGH gives 2, MEDIUM gives 1, and any other
     * value gives 0.
     */
    fun loadInterstitial(priority: AdPriority): InterstitialAd? {
        if (config.status) {
            return null
        }
        return if (priority == AdPriority.HIGH) {
            interstitialLoader?.takeAd(context, 2)
        } else if (priority == AdPriority.MEDIUM) {
            interstitialLoader?.takeAd(context, 1)
        } else {
            interstitialLoader?.takeAd(context, 0)
        }
    }

    fun loadNativeAd(): NativeAd? {
        if (config.status) {
            return null
        }
        val nativeAdStore = nativeAds ?: return null
        val context = this.context

        // Walks the five units from index 4 down to 0 and issues a load request for each one. It
        // returns the top of the first stack found non-empty, checked right after that unit's
        // request is made, and returns null if all five are null or empty.
        for (i in 4 downTo 0) {
            val unit = nativeAdStore.adUnits[i]
            val adUnitId = unit[0] as String
            val adStack: Stack<NativeAd>? = unit[1] as Stack<NativeAd>?

            val callback = NativeAdStackCallback(adStack)
            val loader = AdLoader.Builder(context, adUnitId).forNativeAd(callback).build()
            val request = AdRequest.Builder().build()

            loader.loadAd(request)

            if (adStack != null && !adStack.isEmpty()) {
                return adStack.pop()
            }
        }
        return null
    }
}
