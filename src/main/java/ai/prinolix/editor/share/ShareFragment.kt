/*
 * Shows the share screen for an image: it binds the layout to ShareViewModel, fills a list of
 * share targets and turns a tap on one into a send intent that carries the image URI. Data flows
 * one way, from the view model's LiveData streams into observers set up in onViewCreated, which
 * show toasts, snackbars and save results or open the document picker. The URI from the navigation
 * arguments must reach setUri before any target is tapped, because every intent reads it back from
 * contentUriData. A PDF save runs as a loop: requestEvent opens the picker, the picked location
 * goes to saveAsPdf, and the result returns on pdfSaveStateData.
 */
package ai.prinolix.editor.share

import ai.prinolix.editor.framework.FeatureViewModel
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import share.ShareFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.mirator.skychanger.R
import dagger.hilt.android.AndroidEntryPoint
import app.share.BaseShareFragment
import app.share.binding.ShareLayoutBinding as ShareFragmentBinding
import app.core.throttle.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.share.option.ShareOptionListener as ShareActionListener
import options.ShareOption
import options.ShareOptionAdapter
import options.ShareOptionDecoration
import app.share.option.ShareOptionItem
import share.ShareRefreshHandler
import share.PngSaveStateObserver
import share.PdfSaveStateObserver
import share.ShareTagHandler
import util.showToast
import java.io.File

@AndroidEntryPoint
class ShareFragment : BaseShareFragment(), ShareActionListener {

    /**
     * There is one instance per fragment, kept across configuration changes; featureViewModel is
     * shared with the host activity instead.
     */
    private val viewModel: ShareViewModel by viewModels()
    val featureViewModel: FeatureViewModel by activityViewModels()

    private val args: ShareFragmentArgs by navArgs()

    /**
     * This is non-null only between onCreateView and onDestroyView, and later reads use ?., so
     * calls made after the view is gone do nothing.
     */
    var binding: ShareFragmentBinding? = null
    lateinit var adapter: ShareOptionAdapter

    // Lets the user pick where the PDF copy is written
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri ->
            if (uri != null) {
                // A null URI means the picker was closed without choosing a place, so nothing is
                // saved and no state is posted.
                viewModel.saveAsPdf(uri)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val shareBinding = ShareFragmentBinding.inflate(inflater)
        binding = shareBinding
        shareBinding.apply {
            // Giving the binding the view lifecycle owner lets layout expressions follow the view
            // model's LiveData and stop when the view is destroyed.
            setViewModel(this@ShareFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return shareBinding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment does not keep the destroyed view
        // hierarchy alive while it sits on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Progress is reset to 0 on every resume; postValue allows the write from the IO
        // dispatcher and delivers the value on the main thread later.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.progress.postValue(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ShareOptionAdapter(this)
        binding?.optionsList?.addItemDecoration(ShareOptionDecoration())
        binding?.optionsList?.adapter = adapter

        // Every observer uses viewLifecycleOwner, so it is removed with the view and added again
        // on recreation without stacking duplicates.
        viewModel.shareOptionsData.observe(viewLifecycleOwner) { options ->
            adapter.submitList(options)
        }
        viewModel.messages.observe(viewLifecycleOwner, EventObserver<String> { message ->
            context?.applicationContext?.showToast(message)
        })
        viewModel.pngSaveStateData.observe(viewLifecycleOwner, EventObserver(PngSaveStateObserver(this)))
        viewModel.pdfSaveStateData.observe(viewLifecycleOwner, EventObserver(PdfSaveStateObserver(this)))
        viewModel.toastTextData.observe(viewLifecycleOwner, EventObserver(ShareTagHandler(this)))
        viewModel.isSavingData.observe(viewLifecycleOwner) { isSaving ->
            Log.d("ShareFragment", "isSaving: $isSaving")
        }
        viewModel.finishEventData.observe(viewLifecycleOwner, EventObserver(ShareRefreshHandler(this)))
        // The event's string becomes the suggested file name in the document picker, and the
        // chosen location comes back through activityLauncher.
        viewModel.requestEvent.observe(viewLifecycleOwner, EventObserver<String> { fileName ->
            activityLauncher.launch(fileName)
        })
        viewModel.snackbarTextData.observe(viewLifecycleOwner, EventObserver<String> { text ->
            this.view?.let { Snackbar.make(it, text, Snackbar.LENGTH_SHORT).show() }
        })

        Log.d(ShareFragment::class.java.simpleName, args.contentUri.toString())
        // The !! means a content URI with no path part throws here, before setUri runs.
        Log.d(ShareFragment::class.java.simpleName, File(args.contentUri.path!!).exists().toString())
        // setUri writes the value synchronously, so contentUriData.value is ready for shareTo at
        // once.
        viewModel.setUri(args.contentUri)
        // The observer on shareOptionsData passes this five-item list to the adapter, and list
        // order becomes row order.
        viewModel.shareOptions.value = listOf(
            ShareOptionItem(ShareOption.Instagram, R.drawable.ic_insta),
            ShareOptionItem(ShareOption.Facebook, R.drawable.ic_fb),
            ShareOptionItem(ShareOption.WhatsApp, R.drawable.ic_whatsapp),
            ShareOptionItem(ShareOption.Snapchat, R.drawable.ic_snapchat),
            ShareOptionItem(ShareOption.Generic, R.drawable.ic_generic_share)
        )
        // After 400 ms the list's layout animation runs on the main thread; if the view was
        // destroyed meanwhile, binding is null and nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.optionsList?.scheduleLayoutAnimation()
        }, 400)
    }

    /**
     * Each option builds an ACTION_SEND intent with the current content URI as EXTRA_STREAM, the
     * share message as EXTRA_TEXT and an image MIME type, then starts it directly; a missing
     * target app raises ActivityNotFoundException, which becomes a toast.
     */
    override fun shareTo(optionType: ShareOption) {
        when (optionType) {
            ShareOption.Instagram -> {
                // A fixed package limits the send to one app, and FLAG_GRANT_READ_URI_PERMISSION
                // lets that app open the content URI.
                Intent(Intent.ACTION_SEND).apply {
                    `package` = "com.instagram.android"
                    putExtra(Intent.EXTRA_STREAM, viewModel.contentUriData.value)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
                    type = "image/*"
                    try {
                        requireContext().startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        context?.applicationContext?.showToast("Supporting application not found.")
                    }
                }
            }
            ShareOption.Facebook -> {
                Intent(Intent.ACTION_SEND).apply {
                    `package` = "com.facebook.katana"
                    putExtra(Intent.EXTRA_STREAM, viewModel.contentUriData.value)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
                    type = "image/*"
                    try {
                        requireContext().startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        context?.applicationContext?.showToast("Supporting application not found.")
                    }
                }
            }
            ShareOption.Snapchat -> {
                Intent(Intent.ACTION_SEND).apply {
                    // An explicit component names the exact activity, so the start fails if that
                    // app or that activity name is absent.
                    component = ComponentName(
                        "com.snapchat.android",
                        "com.snapchat.android.LandingPageActivity"
                    )
                    putExtra(Intent.EXTRA_STREAM, viewModel.contentUriData.value)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
                    type = "image/*"
                    try {
                        requireContext().startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        context?.applicationContext?.showToast("Supporting application not found.")
                    }
                }
            }
            ShareOption.WhatsApp -> {
                Intent(Intent.ACTION_SEND).apply {
                    `package` = "com.whatsapp"
                    putExtra(Intent.EXTRA_STREAM, viewModel.contentUriData.value)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
                    type = "image/*"
                    try {
                        requireContext().startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        context?.applicationContext?.showToast("Supporting application not found.")
                    }
                }
            }
            ShareOption.Generic -> {
                // With no package or component, the system resolves any app that accepts image
                // sends; it shows its own picker when several match and throws when none do.
                Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_STREAM, viewModel.contentUriData.value)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
                    type = "image/*"
                    try {
                        requireContext().startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        context?.applicationContext?.showToast("Supporting application not found.")
                    }
                }
            }
        }
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
