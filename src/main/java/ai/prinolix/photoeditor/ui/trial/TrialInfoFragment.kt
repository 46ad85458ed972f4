/*
 * Shows the trial information screen and turns its inputs into either a purchase or a dismissal.
 * In onCreate, a purchase handler is built from the injected billing repository and premium
 * checker, and loading the SKUs is started on the ViewModel's scope. The layout binding reads the
 * ViewModel, which emits the SKU to buy. The fragment passes that SKU, with the navigation origin,
 * to the purchase handler. Back press, the close button and an error state all post a dismiss
 * event to a ViewModel shared with the grandparent fragment. The continue button instead navigates
 * to the premium screen.
 */
package ai.prinolix.photoeditor.ui.trial

import ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.billing.BillingRepository
import com.google.android.material.transition.MaterialFadeThrough
import com.mirator.skychanger.R
import ui.detail.binding.FragmentTrialInfoBinding
import app.core.throttle.Event
import app.core.throttle.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.premium.PremiumChecker
import ui.purchase.PurchaseHandler
import billing2.SkuDetailsWrapper
import app.trial.state.TrialInfoUiState as TrialState
import trial.BaseTrialFragment
import app.trial.ActionTrialFragmentToPremiumFragment
import app.trial.TrialInfoFragmentArgs
import trial.loadSkus
import util.NavigationUtils

class TrialInfoFragment : BaseTrialFragment() {

    /**
     * Built in onCreate from client and preferences, so both must be assigned before onCreate
     * runs, or reading them throws.
     */
    lateinit var purchaseHandler: PurchaseHandler

    lateinit var preferences: PremiumChecker

    lateinit var client: BillingRepository

    /**
     * Non-null only from onCreateView until onDestroyView, so later code reaches views through
     * safe calls.
     */
    @JvmField
    var binding: FragmentTrialInfoBinding? = null

    // Scoped to the grandparent fragment.
    private val sharedViewModel: SharedPurchaseViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    val args: TrialInfoFragmentArgs by navArgs()

    val viewModel: TrialInfoViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()

        purchaseHandler = PurchaseHandler(requireActivity(), client, preferences)
        val model = viewModel
        // The load runs on the IO dispatcher in viewModelScope, so it is not tied to the view and
        // is cancelled when the ViewModel is cleared.
        model.viewModelScope.launch(Dispatchers.IO) { model.loadSkus() }

        // Passing the fragment as owner makes the callback active only while the fragment is
        // started. Back then dismisses through the shared ViewModel instead of popping the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requestClose()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = FragmentTrialInfoBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The layout's close action uses the same dismissal path as the click listener set in
        // onViewCreated.
        binding.onClose = { requestClose() }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val root = binding?.root as View
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets -> setMargins(v, insets) }
        viewModel.navigationEventsLiveData.observe(viewLifecycleOwner, EventObserver { sku: SkuDetailsWrapper ->
            lifecycleScope.launchWhenStarted {
                // launchWhenStarted holds the purchase until the fragment is at least started, so
                // the handler never runs while the screen is in the background.
                purchaseHandler.purchaseSku(sku, args.origin)
            }
        })
        // A failed load dismisses the screen the same way the close button does.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TrialState.Error -> requestClose()
                else -> Unit
            }
        }
        binding?.close?.setOnClickListener { requestClose() }
        binding?.continueBtn?.setOnClickListener {
            NavigationUtils.navigate(this, ActionTrialFragmentToPremiumFragment(args.origin))
        }
    }

    /**
     * Keeps the close button clear of the status bar: its top margin is the default margin plus
     * the status bar's inset. The insets are passed on unchanged.
     */
    private fun setMargins(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        (binding?.close?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            resources.getDimensionPixelOffset(R.dimen.btn_close_top_margin) + topInset
        // Returning the insets unconsumed lets other views still receive them.
        return insets
    }

    private fun requestClose() {
        // Each request wraps Unit in a new Event, so repeated closes post distinct values.
        sharedViewModel.mutableDismiss.value = Event(Unit)
    }

    companion object {

        const val defaultValue = 0
    }
}
