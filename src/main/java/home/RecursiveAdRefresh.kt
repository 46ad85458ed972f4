/*
 * Refreshes the fragment's native ad every 25 seconds while the coroutine is active. Each pass
 * loads an ad, binds it into a freshly inflated layout and swaps that layout into the fragment's
 * container.
 */
package home

import ads2.NativeAdBinder
import ai.prinolix.editor.home.ui.editor.EditorHomeFragment
import android.view.View
import app.binding.NativeAdSmallLayoutBinding as NativeAdSmallBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.recursiveAdRefresh(fragment: EditorHomeFragment) {
    while (isActive) {
        // Inflate a fresh ad layout for every refresh
        val adBinding = NativeAdSmallBinding.inflate(fragment.layoutInflater)
        fragment.nativeAd = fragment.googleManager.loadNativeAd()
        // A null ad leaves the container's previous view in place.
        fragment.nativeAd?.let {
            NativeAdBinder.bind(adBinding.nativeAdView, it)
            fragment.binding?.nativeAdContainer?.removeAllViews()
            fragment.binding?.nativeAdContainer?.addView(adBinding.root)
            fragment.binding?.nativeAdContainer?.visibility = View.VISIBLE
        }
        // Cancellation also ends this wait.
        delay(25_000L)
    }
}
