/*
 * Shows a discard-edits dialog with discard and cancel buttons and a slot for a native ad.
 * onCreateView inflates the binding and gives the window no title and a transparent background.
 * onViewCreated wires the two buttons and starts a coroutine that loads a native ad every 25
 * seconds, swaps its view into the binding's nativeAd container and keeps the newest ad in
 * nativeAd. onDestroyView destroys that ad and drops the binding, so the binding is only valid
 * between view creation and view destruction.
 */
package app.fragment.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ads.AdProvider
import app.dispatch.ViewClickListener
import app.gallery.GalleryClickHandler
import com.google.android.gms.ads.nativead.NativeAd
import com.mirator.skychanger.R
import ads2.NativeAdBinder
import ui.databinding.AdBinding as NativeAdDialogLayoutBinding
import dialog.DialogDiscardEditBinding as DiscardDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import v4.AdsHelper

/**
 * Dialog asking the user whether to discard their edits, showing a native ad
 * that is refreshed periodically.
 *
 * @property binding Data binding for the dialog, cleared when its view is destroyed.
 */
class DiscardDialogFragment(
    val onResult: ((Boolean) -> Unit)? = null

) : BaseDiscardDialogFragment() {

    var binding: DiscardDialogBinding? = null
    /**
     * Holds only the latest loaded ad, which is the one onDestroyView destroys; each earlier one is
     * destroyed when a new one replaces it.
     */
    var nativeAd: NativeAd? = null
    /**
     * Must be assigned before onViewCreated's coroutine first calls loadNativeAd, or that access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var googleManager: AdProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscardDialogBinding.inflate(
            inflater, container, false
        )


        // The non-null assertion holds because binding was assigned just above.
        val rootView = binding!!.root
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(
            STYLE_NO_FRAME,
            R.style.Theme_PhotoEditor
        )
        return rootView

    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.discardButton.setOnClickListener(ViewClickListener(this, 1))
        binding!!.cancelButton.setOnClickListener(GalleryClickHandler(this, 1))

        // Periodically refresh the native ad
        lifecycleScope.launch {
            AdsHelper.runRecursive(this@DiscardDialogFragment) {
                // Loops until the coroutine is cancelled, making one load attempt per pass; a null
                // result leaves the ad already on screen in place.
                while (isActive) {
                    val ad = googleManager.loadNativeAd()
                    if (ad != null) {
                        val dialogAdBinding = NativeAdDialogLayoutBinding.inflate(layoutInflater)
                        val adView = dialogAdBinding.nativeAdView
                        NativeAdBinder.bind(adView, ad)
                        // Clearing the container first keeps exactly one ad layout in it, the
                        // newest one.
                        binding!!.nativeAd.removeAllViews()
                        binding!!.nativeAd.addView(dialogAdBinding.root)
                        binding!!.nativeAd.isVisible = true
                        // The previous ad is destroyed only after the new one is attached, so the
                        // slot never shows a destroyed ad.
                        nativeAd?.destroy()
                        nativeAd = ad
                    }
                    // The 25-second wait applies whether or not the load succeeded, so a failed
                    // load is retried on the next pass.
                    delay(25000)
                }
            }
        }
    }
}
