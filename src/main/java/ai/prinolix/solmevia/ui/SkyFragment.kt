/*
 * Runs the sky-editing screen. It inflates a data-bound layout tied to SkyViewModel and wires the
 * toolbar, slider and feature list to handler objects that each receive this fragment. It then
 * subscribes those handlers to LiveData streams from the view model, its graph's background
 * renderer and the activity-wide FeatureViewModel. A nested NavHostFragment in fcSubFeatures holds
 * the per-tool panels, and onFeatureSelected animates the feature container open or closed around
 * them. Saving can be gated by a rewarded ad, depending on connectivity, a remote-config flag and
 * the ad provider's state.
 */
package ai.prinolix.solmevia.ui

import app.ui.adapter.SelectionAdapter
import app.ui.adapter.SpacingDecoration
import app.ads.AdProvider
import ai.prinolix.editor.framework.FeatureViewModel
import alerts.AlertBuilder
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.rewarded.RewardedAd
import com.mirator.skychanger.R
import remote.config.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import ui.databinding.FeaturesBinding as SkyFragmentBinding
import dialogs.DialogHelper
import app.core.throttle.EventObserver
import app.core.throttle.ThrottleFirst
import java.util.Locale
import javax.inject.Inject
import navigation.NavigationTarget
import util.NetworkChecker
import app.rating.RatingPrompt
import app.dispatch2.BaseSkyFragment
import app.gallery.DispatchingClickListener
import app.dispatch2.BitmapHandler
import skyfragment.CollapseEndAction
import skyfragment.CollapseFinishedAction
import skyfragment.CollapseStartAction
import app.dispatch2.ConnectionErrorLambda
import app.dispatch2.DiscardEditHandler
import skyfragment.ErrorDialogCloseAction
import app.dispatch2.ErrorHandlerLambda
import app.dispatch2.EventHandler
import skyfragment.ExpandStartAction
import app.dispatch2.FeatureListAdapterObserver
import app.dispatch2.ModelForwardingListener
import app.dispatch2.FeatureSelectionLambda
import app.dispatch2.HeightAnimatorListener
import app.dispatch2.LaunchCollectLambda
import app.dispatch2.LaunchHandler
import app.dispatch2.MenuItemClickListener
import app.dispatch2.NavigateToTagFunction
import app.dispatch2.PermissionCheckAction
import app.dispatch2.PlaceholderRenderLambda
import app.dispatch2.ProcessingDialogLambda
import skyfragment.RefreshEventHandler
import app.dispatch2.RenderRequestHandler
import app.dispatch2.RenderableHandler
import app.dispatch2.ResultDispatchLambda
import app.dispatch2.AdFailureCallback as RewardedAdContentCallback
import app.dispatch2.SetGlRenderModeLambda
import app.dispatch2.SkyGlViewLaunchAction
import app.dispatch2.SliderChangeListener
import skyfragment.SliderLabelFormatter
import app.dispatch2.SliderModelObserver
import app.dispatch2.SliderTouchListener
import app.dispatch2.SliderValueHandler
import skyfragment.TaskBarLabelFormatter
import app.dispatch2.ToggleLoadingLambda
import app.dispatch2.ViewStateLambda
import app.taskbar.TaskbarController
import app.fragment.base.SaveDialogFragment

@AndroidEntryPoint
class SkyFragment : BaseSkyFragment() {

    @Inject
    lateinit var ratingPrompt: RatingPrompt
    /**
     * Set in onCreateView and cleared in onDestroyView. Most code reads it with ?. so calls that
     * arrive while no view exists do nothing.
     */
    @JvmField var binding: SkyFragmentBinding? = null

    /**
     * skyViewModel is scoped to this fragment, while featureViewModel is shared with the host
     * activity and every other fragment that asks for it there.
     */
    val skyViewModel by viewModels<SkyViewModel>()
    val featureViewModel by activityViewModels<FeatureViewModel>()

    @Inject
    lateinit var taskbarController: TaskbarController

    var subNavHost: NavHostFragment? = null
    /**
     * Throws a NullPointerException if read before onViewCreated has assigned subNavHost.
     */
    val navHostFragment: NavHostFragment get() = subNavHost!!
    val clickThrottle = ThrottleFirst(300L)

    @Inject
    lateinit var googleManager: AdProvider

    var selectionAdapter: SelectionAdapter? = null
    /**
     * Throws until onViewCreated has built the adapter.
     */
    val adapter: SelectionAdapter get() = selectionAdapter!!

    /**
     * The save dialog while it is open.
     */
    var saveDialog: SaveDialogFragment? = null
    /**
     * Read only by showRewardedAd, for the flag that decides whether saving asks for an ad.
     */
    @Inject lateinit var remoteConfig : RemoteConfigManager

    /**
     * The back callback is registered with this fragment as its lifecycle owner, so it applies
     * only while the fragment is started. Back never pops the fragment directly; it asks the view
     * model for the warning dialog instead.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            skyViewModel.navigateTo(NavigationTarget.ShowWarningDialog)
        }
    }

    /**
     * The layout is inflated through the fragment's own layoutInflater rather than the inflater
     * parameter. Setting lifecycleOwner to viewLifecycleOwner keeps data-bound LiveData from
     * updating a destroyed view.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = SkyFragmentBinding.inflate(layoutInflater, group, false).apply {
            setViewModel(skyViewModel)
            lifecycleOwner = viewLifecycleOwner
            // onViewCreated later sets this slider's label formatter again, to
            // TaskBarLabelFormatter.
            taskBarBinding.slider.setLabelFormatter(SliderLabelFormatter.INSTANCE)
        }
        // The !! cannot fail because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // The reference is dropped before super runs, so the old view hierarchy is not kept alive
        // through the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.toolbar?.apply {
            setNavigationOnClickListener(DispatchingClickListener(this@SkyFragment, 3))
            menu?.findItem(R.id.action_editor_download)?.apply {
                setOnMenuItemClickListener(MenuItemClickListener(this@SkyFragment))
            }
        }
        binding?.apply {
            taskBarBinding?.slider?.apply {
                addOnChangeListener(SliderChangeListener(this@SkyFragment))
            }
        }
        binding?.taskBarBinding?.slider?.setLabelFormatter(TaskBarLabelFormatter.INSTANCE)
        binding?.taskBarBinding?.slider?.addOnSliderTouchListener(SliderTouchListener(this@SkyFragment))
        binding?.apply {
            // Clearing itemAnimator turns off RecyclerView's add, remove and change animations for
            // the feature list.
            rvFeatures.addItemDecoration(SpacingDecoration())
            rvFeatures.itemAnimator = null
            // A new adapter is created on each view creation, so a recreated view never reuses the
            // previous view's adapter.
            selectionAdapter = SelectionAdapter(ModelForwardingListener(this@SkyFragment))
            rvFeatures.adapter = selectionAdapter
            // The final render of a save reads back through this view's renderer.
            skyViewModel.graph.backgroundRenderer.bind(glView)
        }
        // Every observer is bound to viewLifecycleOwner. Each one is removed when the view is
        // destroyed and registered fresh on recreation, so observers never pile up. featureItems
        // and sliderState use a plain Observer, so a new view also receives their current value at
        // once.
        skyViewModel.uiState.observe(viewLifecycleOwner, EventObserver(ProcessingDialogLambda(this)))
        skyViewModel.loaderState.observe(viewLifecycleOwner, EventObserver(ToggleLoadingLambda(this)))
        skyViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorHandlerLambda(this)))
        skyViewModel.featureItems.observe(viewLifecycleOwner, Observer(FeatureListAdapterObserver(this)))
        skyViewModel.error.observe(viewLifecycleOwner, EventObserver(ViewStateLambda(this)))

       skyViewModel.navigation.observe(viewLifecycleOwner, EventObserver(DiscardEditHandler(this)))
        skyViewModel.bitmapEvent.observe(viewLifecycleOwner, EventObserver(BitmapHandler(this)))
        skyViewModel.graph.backgroundRenderer.launchEvent.observe(viewLifecycleOwner, EventObserver(LaunchHandler(this)))
        skyViewModel.graph.backgroundRenderer.renderRequestEvent.observe(viewLifecycleOwner, EventObserver(RenderRequestHandler(this)))
        skyViewModel.graph.backgroundRenderer.renderableEvent.observe(viewLifecycleOwner, EventObserver(RenderableHandler(this)))
        skyViewModel.graph.backgroundRenderer.placeholderEvent.observe(viewLifecycleOwner, EventObserver(PlaceholderRenderLambda(this)))
        skyViewModel.graph.backgroundRenderer.renderModeEvent.observe(viewLifecycleOwner, EventObserver(SetGlRenderModeLambda (this)))
        skyViewModel.surfaceEvent.observe(viewLifecycleOwner, EventObserver(FeatureSelectionLambda(this)))
        skyViewModel.toolMode.observe(viewLifecycleOwner, EventObserver(SkyGlViewLaunchAction(this)))
        skyViewModel.updates.observe(viewLifecycleOwner, EventObserver(PermissionCheckAction(this)))
        skyViewModel.hintResourceEvent.observe(viewLifecycleOwner, EventObserver(SliderValueHandler(this)))
        skyViewModel.gestureModeEvent.observe(viewLifecycleOwner, EventObserver(EventHandler(this)))
        skyViewModel.sliderState.observe(viewLifecycleOwner, Observer(SliderModelObserver(this)))
        skyViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver(RefreshEventHandler(this)))
        skyViewModel.graphReady.observe(viewLifecycleOwner, EventObserver(LaunchCollectLambda(this)))
        skyViewModel.capabilityFailed.observe(viewLifecycleOwner, EventObserver(ConnectionErrorLambda(this)))
        // The tool just set up (its tag) opens its list or panel below the editor.
        skyViewModel.messageEvent.observe(viewLifecycleOwner, EventObserver(::onFeatureSelected))
        featureViewModel.permissionEvents.observe(viewLifecycleOwner, EventObserver(ResultDispatchLambda(this)))
        // commit schedules the transaction rather than running it immediately, so the child
        // NavHostFragment is stored before it is actually attached.
        val subNavHost = NavHostFragment.create(R.navigation.sub_sky_nav_graph)
        childFragmentManager.commit {
            replace(R.id.fcSubFeatures, subNavHost)
        }
        this.subNavHost = subNavHost
    }

    /**
     * onResult(true) means the action may go ahead. For example, when the device is online, the
     * flag is on, config.status is false and takeAd returns null, the result is false. When
     * config.status is true, no ad is requested and the result is also false.
     */
    fun showRewardedAd(onResult: (Boolean) -> Unit) {
        val context = requireContext()
        // Without a connection no ad can be shown, so the action goes ahead
        if (!NetworkChecker.isOnline(context)) {
            onResult(true)
        } else if (remoteConfig.remoteConfig.getValue("show_rewarded_on_save_edit").asBoolean()) {
            var ad: RewardedAd? = null
            if (!googleManager.config.status) {
                // An ad is requested only when config.status is false; otherwise ad stays null.
                ad = googleManager.rewardedLoader?.takeAd(googleManager.context, 1)
            }
            if (ad == null) {
                onResult(false)
            } else {
                // The content callback also receives onResult, so events of the full-screen ad can
                // report through it too.
                ad.setFullScreenContentCallback(RewardedAdContentCallback(onResult))
                // The lambda is show's reward listener, so true comes from here only after the
                // user earns the reward.
                ad.show(requireActivity()) { onResult(true) }
            }
        } else {
            onResult(true)
        }
    }

    /**
     * Lowercasing with Locale.ROOT makes tag matching independent of the device language; "TONE"
     * becomes "tone" and takes the first branch. The original, unlowercased tag is what reaches
     * NavigateToTagFunction.
     */
    fun onFeatureSelected(tag: String) {
        when (tag.lowercase(Locale.ROOT)) {
            "fix", "sky", "tone" -> {
                val onExpanded = NavigateToTagFunction(this, tag)
                binding?.featureContainer?.let { container ->
                    if (container.height == resources.getDimensionPixelSize(R.dimen.labeled_list_height)) {
                        onExpanded()
                    } else {
                        container.visibility = View.VISIBLE
                        createHeightAnimator(
                            container,
                            resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                            resources.getDimensionPixelSize(R.dimen.labeled_list_height),
                            ExpandStartAction.INSTANCE,
                            onExpanded
                        ).start()
                    }
                }
            }
            else -> {
                val onCollapsed = CollapseFinishedAction.INSTANCE
                val container = binding?.featureContainer
                if (container != null) {
                    // The collapse starts at the container's last measured height and shrinks to
                    // the default list height. CollapseFinishedAction runs through
                    // CollapseEndAction when the animation ends.
                    createHeightAnimator(
                        container,
                        container.measuredHeight,
                        resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                        CollapseStartAction.INSTANCE,
                        CollapseEndAction(this, onCollapsed)
                    ).start()
                } else {
                    binding?.featureContainer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The dialog can be dismissed by cancelling. Only the close button is wired to
     * ErrorDialogCloseAction.
     */
    fun showErrorDialog() {
        val context = requireContext()
        val onClose = ErrorDialogCloseAction(this)
        val builder = AlertBuilder(context)
        builder.params.cancelable = true
        builder.setTitle(R.string.general_error_title)
        builder.params.message = context.getString(R.string.general_error_msg)
        builder.setButton(context.getString(R.string.close)) { _, _ -> onClose() }
        builder.show()
    }

    /**
     * The two flags act independently. For example, setLoading(false, true) hides the progress
     * container and stops its animation but keeps loadingOverlay visible.
     */
    fun setLoading(isLoading: Boolean, showOverlay: Boolean) {
        val animation = binding?.progressLayout?.progressAnimation
        if (isLoading) {
            binding?.progressLayout?.progressContainer?.visibility = View.VISIBLE
            animation?.playAnimation()
        } else {
            binding?.progressLayout?.progressContainer?.visibility = View.GONE
            animation?.cancelAnimation()
        }
        binding?.loadingOverlay?.visibility = if (showOverlay) View.VISIBLE else View.GONE
    }

    /**
     * The animator counts integers from from to to and passes each step to HeightAnimatorListener.
     * On Android, cancelling an animator also calls onAnimationEnd, so endAction runs whether the
     * animation finishes or is cancelled. startAction runs when start() begins the animation,
     * since no start delay is set.
     */
    private fun createHeightAnimator(view: View, from: Int, to: Int, startAction: () -> Unit, endAction: () -> Unit): ValueAnimator {
        return ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(HeightAnimatorListener(view))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    startAction()
                }

                override fun onAnimationEnd(animator: Animator) {
                    endAction()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

            })
            // The duration comes from the platform's short animation time, so it follows the
            // system value rather than a fixed number.
            duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        }
    }

    fun showExitDialog() {
        // The dialog is given an empty callback, so closing it has no further effect here.
        DialogHelper.createNetworkErrorDialog(requireContext()) { }
            .show()
    }

    /**
     * Runs action after the rewarded ad that a save may ask for (see showRewardedAd).
     */
    fun checkRewardedAd(action: (Boolean) -> Unit) = showRewardedAd(action)
}
