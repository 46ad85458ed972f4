/*
 * Repeatedly loads a native ad into the gallery fragment's banner container until its coroutine
 * stops. Each pass inflates a fresh banner layout, binds the loaded ad to it and swaps it in. The
 * pass then waits 25 seconds, and the ad is kept on the fragment.
 */
package app.gallery

import ads2.NativeAdBinder
import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment
import app.binding.NativeAdBannerLayoutBinding as NativeAdBannerBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import v4.AdsHelper

class RecursiveAdsCoroutine {
    suspend fun showRecursiveAds(fragment: ExtendedGalleryFragment) {
        AdsHelper.runRecursive(fragment = fragment) {
            with(fragment){
                // Refresh the native banner every 25 seconds while the scope is active
                while (isActive) {
                    // A new layout is made on each pass, so an ad is never bound into a view that
                    // is still on screen.
                    val nativeAdBannerBinding = NativeAdBannerBinding.inflate(layoutInflater)
                    nativeAd = googleManager.loadNativeAd()
                    // If no ad loads, the container keeps the previous banner.
                    nativeAd?.let {
                        NativeAdBinder.bind(
                            nativeAdView = nativeAdBannerBinding.nativeAdView,
                            nativeAd = it
                        )
                        // Clearing the container first means only one banner is shown at a time.
                        binding?.nativeAdContainer?.removeAllViews()
                        binding?.nativeAdContainer?.addView(nativeAdBannerBinding.root)
                    }

                    delay(25000)
                }
            }
        }

    }
}
