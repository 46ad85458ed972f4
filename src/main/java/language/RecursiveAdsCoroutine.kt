/*
 * Repeatedly shows a native ad in the fragment's ad container. In each pass of a loop, run through
 * runLoop while its scope is active, it checks connectivity and a remote-config flag. It then
 * sends load requests for five ad units and takes an ad from the first unit whose stack already
 * holds one. A found ad is inflated into a medium native layout, its views are filled, and it
 * replaces the container's contents. Every pass ends with a 25-second delay.
 */
package language

import ads.NativeAdCallback
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.ktx.get
import com.mirator.skychanger.R
import com.mirator.skychanger.ui.language.LanguageFragment
import adbinding.MediumNativeAdLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import util.isInternetAvailable
import v4.runLoop
import java.util.Stack

suspend fun LanguageFragment.showRecursiveAds() {
    runLoop { activeScope ->
        while (activeScope.isActive) {
            // Both conditions are checked again on every pass, so a change in connectivity or in
            // the remote flag takes effect within one delay.
            if (requireContext().isInternetAvailable() && remoteConfig.remoteConfig["show_native_on_language"].asBoolean()) {
                val manager = languagesState
                var ad: NativeAd? = null
                // When config.status is true, no ad is looked up and nativeAd is set to null.
                if (!manager.config.status) {
                    val pool = manager.nativeAds
                    if (pool != null) {
                        val context = manager.context
                        // Request a new ad for every unit, last to first, and take the first one already cached
                        for (index in 4 downTo 0) {
                            // Each adUnits entry holds the unit id at index 0 and its ad stack at
                            // index 1. Counting down from 4 needs at least five entries.
                            val entry = pool.adUnits[index]
                            val adUnitId = entry[0] as String?
                            @Suppress("UNCHECKED_CAST")
                            val stack = entry[1] as Stack<NativeAd>?
                            AdLoader.Builder(context, adUnitId).forNativeAd(NativeAdCallback(stack)).build()
                                .loadAd(AdRequest.Builder().build())
                            // loadAd returns before an ad arrives, so this check only sees what
                            // the stack already held. A null stack still gets a request but is
                            // never popped.
                            if (stack != null && !stack.isEmpty()) {
                                ad = stack.pop()
                                break
                            }
                        }
                    }
                }
                // A pass with no ad sets nativeAd to null but leaves the previous ad view in the
                // container.
                nativeAd = ad
                if (ad != null) {
                    val nativeAdBinding: MediumNativeAdLayoutBinding =
                        MediumNativeAdLayoutBinding.inflate(
                            layoutInflater,
                            null,
                            false
                        )

                    nativeAdBinding.nativeAdView.apply adView@{
                        nativeAd?.run {
                            this@adView.visibility = View.VISIBLE
                            this@adView.mediaView = findViewById(R.id.mediaView)
                            this@adView.headlineView = findViewById(R.id.tvTitle)
                            this@adView.callToActionView = findViewById(R.id.btnCallToAction)
                            val adIcon = findViewById<ImageView>(R.id.ad_icon)

                            // The icon is copied only when the ad has one and the layout has an
                            // ad_icon view.
                            if (icon != null && adIcon != null) {
                                adIcon.setImageDrawable(icon?.drawable)
                            }

                            this@adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                            (this@adView.headlineView as? TextView)?.text = headline

                            (this@adView.callToActionView as? Button)?.apply {
                                // INVISIBLE, unlike GONE, keeps the button's space in the layout
                                // when the ad has no call to action.
                                visibility = if (callToAction != null)
                                    View.VISIBLE
                                else
                                    View.INVISIBLE
                                text = callToAction
                            }
                            // The asset views are assigned before setNativeAd so the ad view
                            // registers them with the ad.
                            this@adView.setNativeAd(this)
                        } ?: run {
                            visibility = View.GONE
                        }
                    }
                    nativeAdBinding.nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                    // Each successful pass replaces the earlier ad view in the container.
                    binding?.adContainer?.removeAllViews()
                    binding?.adContainer?.addView(nativeAdBinding.root)
                }
            }
            // delay is cancellable, so cancelling the scope can also end the loop while it waits.
            delay(25_000L)
        }
    }
}
