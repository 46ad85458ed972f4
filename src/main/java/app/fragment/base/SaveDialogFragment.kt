/*
 * Shows a save dialog pinned near the top of the screen, with an action button and a native ad
 * that is refreshed on a timer. The action button runs callback and then dismisses. The watchAdTV
 * view is made visible only when the device is online, the remote flag show_rewarded_on_save_edit
 * is true and subscriptionListener.status is false. A coroutine in lifecycleScope loads a new ad
 * every 25 seconds, swaps its bound layout into the nativeAd container and releases the ad it
 * replaces.
 */
package app.fragment.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import adbinding.NativeAdLayoutForSaveDialogBinding as SaveAdLayoutBinding
import ads2.NativeAdBinder
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.mirator.skychanger.R
import com.google.firebase.remoteconfig.ktx.get
import dialog.DialogSaveEditBinding as SaveDialogBinding
import app.ads.AdProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.NetworkChecker
import remote.config.RemoteConfigManager
import status.HasStatus
import v4.AdsHelper
import javax.inject.Inject

class SaveDialogFragment(val callback: (() -> Unit)? = null) :
    BaseSaveDialogFragment() {

    /**
     * Valid between onCreateView and onDestroyView; the !! uses assume the view still exists,
     * including inside the refresh loop.
     */
    private var binding: SaveDialogBinding? = null

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var subscriptionListener: HasStatus

    @Inject
    lateinit var googleManager: AdProvider

    private var nativeAd: NativeAd? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SaveDialogBinding.inflate(inflater, container, false)

        val view = binding!!.root

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog?.window?.setGravity(Gravity.TOP)
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        // With top gravity, y moves the window 120 down from the top edge.
        params?.y = 120

        setStyle(STYLE_NO_FRAME, R.style.Theme_PhotoEditor)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.actionButton.setOnClickListener {
            callback?.invoke()
            dismiss()
        }

        if (NetworkChecker.isOnline(requireContext())) {
            if (remoteConfig.remoteConfig["show_rewarded_on_save_edit"].asBoolean()) {
                if (!subscriptionListener.status) {
                    binding!!.watchAdTV.visibility = View.VISIBLE
                }
            }
        }

        lifecycleScope.launch {
            AdsHelper.runRecursive(this@SaveDialogFragment) {
                // Refresh the native ad every 25 seconds while active
                while (isActive) {
                    // A null result leaves the current ad in place, and the loop just waits for
                    // the next round.
                    val ad = googleManager.loadNativeAd()
                    if (ad != null) {
                        val adBinding: SaveAdLayoutBinding =
                            SaveAdLayoutBinding.inflate(layoutInflater)
                        val adView: NativeAdView = adBinding.nativeAdView
                        NativeAdBinder.bind(
                            nativeAdView = adView,
                            nativeAd = ad
                        )
                        // The old layout is removed before the new one is added, so the container
                        // holds a single ad view.
                        binding!!.nativeAd.removeAllViews()
                        binding!!.nativeAd.addView(adBinding.root)
                        binding!!.nativeAd.visibility = View.VISIBLE
                        // Only the latest ad is kept here, and it is the one destroyed in
                        // onDestroyView; the one it replaces is destroyed now.
                        nativeAd?.destroy()
                        nativeAd = ad
                    }
                    // The wait is a suspending delay, so cancelling the scope ends the loop here
                    // as well as at the isActive check.
                    delay(25_000)
                }
            }
        }
    }
}
