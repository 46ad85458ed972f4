/*
 * Shows a non-cancellable processing dialog that may carry a native ad and closes itself after a
 * fixed wait. When online, with the remote flag show_native_on_processing on and
 * googleManager.config.status false, onViewCreated walks the provider's cached ad slots from index
 * 4 down to 0 and pops the first non-empty stack. That ad is bound into an inflated layout, placed
 * in the nativeAd container and kept in nativeAd for onDestroyView to destroy. Two coroutines then
 * run side by side: one counts progress, the other waits, reports true through callback and
 * dismisses.
 */
package app.fragment.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import adbinding.NativeAdLayoutForProcessingDialogBinding as ProcessingAdLayoutBinding
import ads2.NativeAdBinder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.skychanger.R
import com.google.firebase.remoteconfig.ktx.get
import dialog.DialogProcessingBinding as ProcessingDialogBinding
import app.ads.AdProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.NativeAdLoadCallback
import util.NetworkChecker
import remote.config.RemoteConfigManager
import status.HasStatus
import java.util.Stack
import javax.inject.Inject

class ProcessingDialogFragment(private val callback: ((Boolean) -> Unit)? = null) :
    BaseProcessingDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in onViewCreated assume it is
     * set.
     */
    var processingBinding: ProcessingDialogBinding? = null

    @Inject
    lateinit var subscriptionListener: HasStatus

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var googleManager: AdProvider

    /**
     * Null unless an ad was shown; kept only so onDestroyView can release it.
     */
    var nativeAd: NativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        processingBinding = ProcessingDialogBinding.inflate(inflater, container, false)
        val view = processingBinding!!.root
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancel off, back presses and outside taps do not close the dialog;
        // dismissAfterDelay does.
        dialog?.setCancelable(false)
        setStyle(STYLE_NO_FRAME, R.style.Theme_PhotoEditor)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd?.destroy()
        processingBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (NetworkChecker.isOnline(requireContext())) {
            val adsEnableStatus =
                remoteConfig.remoteConfig["show_native_on_processing"].asBoolean()

            if (adsEnableStatus) {
                var ad: NativeAd? = null
                if (!googleManager.config.status) {
                    val cache = googleManager.processingNativeAds
                    if (cache != null) {
                        val adContext = googleManager.context
                        // Request a fresh ad for each slot, highest first, and take the first ad already cached
                        for (index in 4 downTo 0) {
                            // adUnits needs at least five entries, each holding an ad unit id
                            // String at position 0 and a possibly null Stack of loaded ads at
                            // position 1.
                            val entry = cache.adUnits[index]
                            val adUnitId = entry[0] as String
                            @Suppress("UNCHECKED_CAST")
                            val stack = entry[1] as Stack<NativeAd>?
                            AdLoader.Builder(adContext, adUnitId)
                                .forNativeAd(NativeAdLoadCallback(stack))
                                .build()
                                .loadAd(AdRequest.Builder().build())
                            // The load above completes asynchronously, so the pop takes an ad from
                            // an earlier load; if no stack has one, ad stays null and nothing is
                            // shown.
                            if (stack != null && !stack.isEmpty()) {
                                ad = stack.pop()
                                break
                            }
                        }
                    }
                }
                if (ad != null) {
                    val binding: ProcessingAdLayoutBinding =
                        ProcessingAdLayoutBinding.inflate(layoutInflater)
                    val adView: NativeAdView = binding.nativeAdView
                    NativeAdBinder.bind(
                        nativeAdView = adView,
                        nativeAd = ad
                    )
                    processingBinding!!.nativeAd.removeAllViews()
                    processingBinding!!.nativeAd.addView(binding.root)
                    processingBinding!!.nativeAd.visibility = View.VISIBLE
                    nativeAd = ad
                }
            }
        }

        lifecycleScope.launch {
            if (subscriptionListener.status) {
                dismissAfterDelay(10, 20, 500)
            } else {
                dismissAfterDelay(10, 20, 4000)
            }
        }
        // The progress text and bar count up while the dialog shows.
        lifecycleScope.launch { increaseProgress(1000, 50, 150) }
    }

    /**
     * With step 10 and times 20 each slice is 200 ms, so a 500 ms request waits 600 ms (slices end
     * at 200, 400, 600) and 4000 takes exactly 20 slices. It runs in lifecycleScope, so it is
     * cancelled with the fragment's lifecycle, and if that happens first the callback is not
     * invoked.
     */
    private suspend fun dismissAfterDelay(step: Long, times: Long, delayMillis: Long) {
        var elapsed = 0L
        coroutineScope {
            // Wait in slices until the whole delay has passed
            while (elapsed < delayMillis) {
                delay(step * times)
                elapsed += step * times
            }
        }
        callback?.invoke(true)
        dialog?.dismiss()
    }

}
