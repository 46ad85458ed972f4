/*
 * Shows a purchase screen with a carousel that advances by itself, links to terms and privacy
 * pages, and a close action. onCreate builds the PurchaseHandler and starts loadSkus on the IO
 * dispatcher. onCreateView binds the view model to the layout, and onViewCreated sets up the
 * observers and click listeners. The page-change callback, the slider listener and scrollToPage
 * share pageIndex, userDragging and pageJob, and each new schedule cancels the pending one.
 * Closing, whether by back press, the close button or an Idle pricing state, posts an Event to the
 * grandparent's SharedPurchaseViewModel instead of navigating from here.
 */
package ai.prinolix.photoeditor.ui.detail

import ai.prinolix.photoeditor.ui.adapters.CarouselAdapter
import ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingRepository
import com.mirator.skychanger.R
import app.compare.SliderListener
import app.secrets.StringConstants
import dagger.hilt.android.AndroidEntryPoint
import ui.detail.binding.FragmentPurchaseBindingBase as PurchaseFragmentBinding
import app.core.throttle.Event
import app.core.throttle.EventObserver
import util.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paywall.PaywallState
import app.premium.PremiumChecker
import purchase2.HiltFragment
import purchase2.PurchaseFragmentArgs
import purchase2.loadSkus
import ui.purchase.PurchaseHandler
import com.google.android.material.transition.MaterialFadeThrough
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseFragment : HiltFragment() {
    @Inject
    lateinit var client: BillingRepository

    @Inject
    lateinit var preferences: PremiumChecker

    internal val viewModel by viewModels<PurchaseViewModel>()

    // Shared with the grandparent fragment
    private val sharedViewModel by viewModels<SharedPurchaseViewModel>({ requireParentFragment().requireParentFragment() })

    internal val args by navArgs<PurchaseFragmentArgs>()

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var purchaseHandler: PurchaseHandler

    /**
     * Non-null only between onCreateView and onDestroyView, which is why later code reaches views
     * through safe calls.
     */
    internal var binding: PurchaseFragmentBinding? = null

    /**
     * The one pending auto-advance. It is cancelled before a new one is scheduled, so at most one
     * timer runs.
     */
    private var pageJob: Job? = null

    private var pageIndex = START_PAGE

    /**
     * Marks a drag in progress, so the IDLE state that follows a drag reschedules the advance. It
     * is cleared on page selection, which schedules on its own.
     */
    private var userDragging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        purchaseHandler = PurchaseHandler(requireActivity(), client, preferences)
        // Runs in viewModelScope, so the load is not cancelled when the view is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadSkus()
        }

        // With owner = this, the callback is active only while this fragment's lifecycle is
        // active.
        requireActivity().onBackPressedDispatcher.addCallback(owner = this) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = PurchaseFragmentBinding.inflate(inflater, container, false).also { b ->
        binding = b
        b.lifecycleOwner = viewLifecycleOwner
        b.viewModel = viewModel
        b.setOnClose(::dismiss)
    }.root

    override fun onDestroyView() {
        // The callback is a fragment field that outlives the view, so it is removed from the pager
        // before the binding is dropped.
        binding?.carousel?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission builds a new adapter. The hint stays visible until the first slider touch
        // saves false under show_carousel_hint.
        viewModel.carousels.observe(viewLifecycleOwner) { carousels ->
            val adapter = CarouselAdapter(
                pages = carousels,
                isHintVisible = preferences.prefs.getBoolean("show_carousel_hint", true),
                seekListener = compareSeekListener,
                hintClickListener = {
                    // already taken care with compareSeekListener
                }
            )
            // Unregistering first keeps repeated emissions from registering the same callback
            // twice.
            binding?.carousel?.unregisterOnPageChangeCallback(pageChangeCallback)
            binding?.carousel?.registerOnPageChangeCallback(pageChangeCallback)
            binding?.carousel?.adapter = adapter
            // Swiping is disabled, so pages change only through scrollToPage.
            binding?.carousel?.isUserInputEnabled = false
        }

        // Pads the root by the navigation-bar bottom inset and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding?.root as View) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.updatePadding(bottom = bottomInset)
            insets
        }

        viewModel.events.observe(viewLifecycleOwner, EventObserver { skuDetailsWrapper ->
            lifecycleScope.launchWhenStarted {
                purchaseFlow(skuDetailsWrapper)
            }
        })

        viewModel.state.observe(viewLifecycleOwner, EventObserver {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(StringConstants.stringSixteen)
                    )
                )
            } catch (e: Exception) {
                context?.applicationContext?.let {
                    it.showToast("Failed to find suitable application for opening link")
                }
            }
        })

        viewModel.pricing.observe(viewLifecycleOwner) { state ->
            if(state is PaywallState.Idle)
                dismiss()
        }

        binding?.apply {
            // The OR keeps the existing paint flags and only adds the underline.
            termsLink.paintFlags = termsLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            privacyLink.paintFlags = privacyLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            termsLink.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(StringConstants.stringTwelve)
                        )
                    )
                } catch (e: Exception) {
                    context?.applicationContext?.let {
                        it.showToast(it.getString(R.string.error_msg))
                    }
                }
            }
            privacyLink.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(StringConstants.stringEleven)
                        )
                    )
                } catch (e: Exception) {
                    context?.applicationContext?.let {
                        it.showToast(it.getString(R.string.error_msg))
                    }
                }
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Records the page and restarts the timer from it.
            pageIndex = position
            userDragging = false
            scrollToPage(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // A drag cancels the pending advance. When the drag settles to IDLE, the timer
            // restarts from pageIndex. Example: on page 2, a drag released without a page change
            // reaches IDLE and calls scrollToPage(2), which moves to page 3 after three seconds.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                userDragging = true
                pageJob?.cancel()
            } else if (userDragging && state == ViewPager2.SCROLL_STATE_IDLE) {
                scrollToPage(pageIndex)
            }
        }
    }

    private val compareSeekListener = object : SliderListener {
        // Touching the compare slider stops auto-advance and turns the hint off both in the
        // preferences and in the current adapter.
        override fun onProgressStarted(startingProgress: Float) {
            Log.d("PurchaseFragment", "onMovementStarted(startingProgress: $startingProgress)")
            pageJob?.cancel()
            lifecycleScope.launch {
                preferences.prefs.edit { putBoolean("show_carousel_hint", false) }
                (binding?.carousel?.adapter as CarouselAdapter).isHintVisible = false
            }
        }

        override fun onProgressChanged(movingProgress: Float) {
            Log.d("PurchaseFragment", "onMoving(movingProgress: $movingProgress)")
        }

        override fun onProgressEnded(endingProgress: Float) {
            Log.d("PurchaseFragment", "onMovementEnded(endingProgress: $endingProgress)")
            // Releasing the slider restarts the three-second timer from the current page.
            scrollToPage(pageIndex)
        }
    }

    private fun scrollToPage(index: Int) {
        pageJob?.cancel()
        // launchWhenResumed suspends the body while the fragment is not resumed, so the delay does
        // not fire while the screen is paused.
        pageJob = lifecycleScope.launchWhenResumed {
            // Advance the carousel to the page after the given one
            delay(3000)
            // Returns without moving if the view or adapter is gone by the time the delay ends.
            val carousel = binding?.carousel ?: return@launchWhenResumed
            val count = carousel.adapter?.itemCount ?: return@launchWhenResumed
            // The modulo wraps back to the start. Example: with count 4 and index 3, (3 + 1) % 4 =
            // 0. A count of 0 leaves the pager as it is.
            if (count > 0) carousel.currentItem = (index + 1) % count
        }
    }

    private fun dismiss() {
        // Wraps Unit in an Event and posts it to the view model shared with the grandparent.
        sharedViewModel.mutableDismiss.value = Event(Unit)
    }

    companion object {
        const val START_PAGE = 0
    }
}
