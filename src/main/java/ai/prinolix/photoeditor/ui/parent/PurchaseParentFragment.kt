/*
 * Dialog fragment that hosts a nested navigation graph for the premium flow. onCreateView inflates
 * the layout, chooses the first screen from a remote config flag and sets the graph with the
 * origin argument. onViewCreated waits for dismiss events from the shared view model, publishes a
 * fragment result, then closes the dialog. remoteConfig must be assigned before onCreateView runs.
 */
package ai.prinolix.photoeditor.ui.parent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.firebase.remoteconfig.ktx.get
import com.mirator.skychanger.R
import remote.config.RemoteConfigManager
import ui.detail.binding.BasePurchaseBinding as PurchaseParentFragmentBinding
import app.core.throttle.EventObserver
import purchaseparent.BasePurchaseParentFragment
import purchase2.PurchaseFragmentArgs as PurchaseParentFragmentArgs

class PurchaseParentFragment : BasePurchaseParentFragment() {
    private val args: PurchaseParentFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so the instance lives as long as this dialog.
     */
    private val sharedViewModel: SharedPurchaseViewModel by viewModels()
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: RemoteConfigManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = PurchaseParentFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // The safe calls skip the animation when the fragment is not shown as a dialog.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.purchase_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.premium_sub_nav_graph)

        // A true flag starts on the trial screen; false or an unset flag starts on the premium
        // screen.
        navGraph.setStartDestination(
            if (remoteConfig.remoteConfig["show_trial_details_iap"].asBoolean())
                R.id.trialFragment
            else
                R.id.premiumFragment
        )
        // The start destination receives the origin under the "origin" key.
        val bundle = Bundle()
        bundle.putString("origin", args.origin)
        navController.setGraph(navGraph, bundle)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.dismissEvents.observe(viewLifecycleOwner, EventObserver {
            // The result is set before dismiss so the screen that opened the paywall can learn it
            // was closed.
            setFragmentResult("purchaseFragment", bundleOf("purchaseFragmentDismiss" to true))
            dismiss()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
