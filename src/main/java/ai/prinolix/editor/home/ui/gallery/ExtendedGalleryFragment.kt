/*
 * Shows the gallery screen and hands a picked or camera-captured image back to the previous screen
 * as a fragment result, then navigates up. onCreateView inflates the binding and wires the view
 * model and click handlers into it. onViewCreated starts the ad coroutine and observes the view
 * model's events, then loads the albums. A picked URI may first pass through an interstitial ad,
 * while a captured photo goes straight back. For a photo, launchCamera stores a FileProvider URI
 * in cameraImageUri before the camera starts, because the result only reports success.
 */
package ai.prinolix.editor.home.ui.gallery

import ads.AdPriority
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.transition.MaterialFadeThrough
import com.google.firebase.remoteconfig.ktx.get
import com.mirator.skychanger.R
import app.ads.AdProvider
import util.showToast
import remote.config.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GalleryBinding
import app.gallery.AdDismissCallback as InterstitialAdCallback
import app.gallery.DispatchRunnable
import app.gallery.DispatchingClickListener
import app.gallery.GalleryClickHandler
import app.gallery.TaskResultHandler
import app.core.throttle.ThrottleLatest
import app.gallery.HiltFragment
import app.core.throttle.EventObserver
import events.ResultBus
import kotlinx.coroutines.launch
import listener.MediaItemListener
import util.isNetworkAvailable
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.Continuation

@AndroidEntryPoint
class ExtendedGalleryFragment : HiltFragment(), MediaItemListener {
    /**
     * Loads the interstitial that showAdSafely may show before a pick is returned.
     */
    @Inject
    lateinit var googleManager: AdProvider

    /**
     * Supplies the "show_interstitial_on_media_open" flag that decides whether a pick is preceded
     * by an ad.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    val viewModel: GalleryViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, which is why callbacks reach it
     * through safe calls.
     */
    @JvmField
    var binding: GalleryBinding? = null

    /**
     * Registered as a field so it exists before the fragment starts. TakePicture only reports a
     * boolean, so the target URI is kept in pendingCameraUri.
     */
    // Nothing is returned when the camera app reports no save or no URI was prepared.
    @Suppress("UNCHECKED_CAST")
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), TaskResultHandler(this, 0) as ActivityResultCallback<Boolean>)
    private var pendingCameraUri by this::cameraImageUri

    /** The camera photo's target URI; pendingCameraUri is the same value. */
    @JvmField
    var cameraImageUri: Uri? = null

    /** The camera button's clicks: only the last within its window launches the camera (DispatchRunnable). */
    @JvmField
    val galleryThrottle = ThrottleLatest()

    private val resultBus = ResultBus()

    @JvmField
    var popupWindow: PopupWindow? = null

    var nativeAd: NativeAd? = null

    /**
     * Does nothing without a popup; unselects the albums button only if the popup was showing, but
     * always drops the reference so a second call is a no-op.
     */
    fun dismissPopup() {
        val popup = popupWindow ?: return
        if (popup.isShowing) {
            binding?.button?.isSelected = false
            popup.dismiss()
        }
        popupWindow = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = GalleryBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        // The view's lifecycle, not the fragment's, so bindings stop observing when the view is
        // destroyed even if the fragment lives on.
        binding?.lifecycleOwner = this.viewLifecycleOwner
        binding?.clickHandler = DispatchRunnable(this, 0)
        binding?.listener = this

        binding?.toolbar?.setNavigationOnClickListener(DispatchingClickListener(this, 0))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The native ad is released together with the view it was shown in.
        nativeAd?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the fragment's lifecycleScope, which is cancelled when the fragment is destroyed
        // rather than when its view is.
        lifecycleScope.launch { showRecursiveAds() }

        binding?.button?.setOnClickListener(GalleryClickHandler(this, 0))

        // Only a true event with a popup currently showing closes it; false or no popup is
        // ignored.
        viewModel.removeAdsEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            val popup = popupWindow
            if (it && popup?.isShowing == true) {
                dismissPopup()
            }
        })

        viewModel.openResultEvent.observe(viewLifecycleOwner, EventObserver<Uri> { uri ->
            // Shows an interstitial before returning the picked media, when enabled and online
            fun showAdSafely(onResult: (Boolean) -> Unit) {
                val fragment = this@ExtendedGalleryFragment
                // Offline, the ad step is skipped and the result is reported as true at once.
                if (!isNetworkAvailable(fragment.requireContext())) {
                    onResult(true)
                    return
                }
                if (!fragment.remoteConfig.remoteConfig["show_interstitial_on_media_open"].asBoolean()) {
                    onResult(true)
                } else {
                    // With no interstitial available the flow still continues, reporting false.
                    val ad = fragment.googleManager.loadInterstitial(AdPriority.MEDIUM)
                    if (ad == null) {
                        onResult(false)
                    } else {
                        // onResult is not called here; it is passed to InterstitialAdCallback
                        // together with the ad's full-screen callback.
                        ad.setFullScreenContentCallback(InterstitialAdCallback(onResult))
                        ad.show(fragment.requireActivity())
                    }
                }
            }

            // SelectedUriResultCallback ignores its Boolean, so whichever branch invokes it, the
            // URI is set as the result and the screen navigates up.
            showAdSafely(SelectedUriResultCallback(this, uri))
        })
        // A captured photo skips the network, flag and ad checks and is returned at once with
        // true.
        viewModel.capturedImage.observe(viewLifecycleOwner, EventObserver<Uri> { uri ->
            SelectedUriResultCallback(this, uri).invoke(true)
        })

        // Runs on every view creation, so returning to this screen loads the albums again.
        viewModel.loadAlbums()
    }

    override fun onRefresh() {}

    /**
     * Marks the anchor selected; dismissPopup clears that mark again when it closes a showing
     * popup.
     */
    private fun showAlbumsPopup(anchor: View) {
        anchor.isSelected = true
        popupWindow = PopupWindow(requireContext()).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }

    /**
     * Member extension, so callers need the fragment in scope as a dispatch receiver, as
     * CameraLaunchAction does with with(fragment). Each call creates a new temp JPEG in the cache
     * directory.
     */
    internal suspend fun ExtendedGalleryFragment.launchCamera() {
        val tmpFile = File.createTempFile("tmp", ".jpg", requireContext().cacheDir)
        // Must match a FileProvider declared under this authority; otherwise getUriForFile throws.
        val authority = "${requireContext().packageName}.provider"
        val uri =
            FileProvider.getUriForFile(requireContext(), authority, tmpFile)
        // Stored before launching because TakePicture only reports a Boolean, so the result
        // handler can only learn the photo's location from this field.
        pendingCameraUri = uri
        try {
            cameraLauncher.launch(uri)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            showToast(getString(R.string.cam_not_found))
        }
    }

    private suspend fun ExtendedGalleryFragment.showRecursiveAds() {
        app.gallery.RecursiveAdsCoroutine().showRecursiveAds(this)
    }
}

/** The camera button's throttled block (DispatchRunnable runs it through galleryThrottle): launches the camera. */
class CameraLaunchAction(
    private val fragment: ExtendedGalleryFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    /**
     * with(fragment) provides the dispatch receiver that the member extension launchCamera
     * requires.
     */
    override suspend fun invoke() = with(fragment) { fragment.launchCamera() }
}
