/*
 * Hosts the home screen inside a drawer layout and turns events from three view models into
 * navigation, drawer, menu and locale changes. The view binding is created in onCreateView and
 * cleared in onDestroyView, so observers reach it through nullable access, and onViewCreated
 * subscribes everything to the view lifecycle. Storage access runs from requestStoragePermission
 * through permissionsLauncher, whose callback either opens the gallery or hands the grant map to
 * MultiCallback. A gallery pick that arrives under a fragment result key is passed to the editor
 * view model's updateUri in that model's own scope.
 */
package ai.prinolix.editor.home.ui.container

import ai.prinolix.editor.home.ui.editor.EditorHomeViewModel
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isEmpty
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.binding.MainDrawerBinding
import app.core.throttle.EventObserver
import app.core.throttle.ThrottleFirst
import dialogs.DialogHelper
import app.directions.HomeDirections
import app.dispatch.HiltFragment
import app.dispatch.HomeEditorSplashObserver
import app.dispatch.HomePurchaseSplashObserver
import app.dispatch.IapShownCheck
import app.dispatch.LaunchRefreshAction
import app.dispatch.MultiCallback
import app.dispatch.OpenAppSettingsAction
import app.dispatch.ProLabelUpdater
import app.dispatch.PurchaseDismissListener
import app.dispatch.ToggleViewsVisibility
import app.dispatch.UriSelectedHandler
import app.settings.PhotoStudioPrefs
import ai.prinolix.editor.feature.FeatureActivity
import util.NavigationUtils
import util.NetworkChecker
import com.mirator.skychanger.R
import dagger.hilt.android.AndroidEntryPoint
import home.updateUri
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import remote.config.RemoteConfigManager

@AndroidEntryPoint
class HomeContainerFragment : HiltFragment() {
    companion object {
        const val INDEX = 0
    }

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var photoStudioPrefs: PhotoStudioPrefs

    /**
     * Non-null only between onCreateView and onDestroyView; later event handlers use ?. so they do
     * nothing once the view is gone.
     */
    var binding: MainDrawerBinding? = null
    /**
     * The viewModels delegate scopes all three models to this fragment, so they survive
     * configuration changes but not removal of the fragment.
     */
    val settingViewModel by viewModels<SettingViewModel>()
    val homeContainerViewModel by viewModels<HomeContainerViewModel>()
    val editorViewModel by viewModels<EditorHomeViewModel>()
    val debounceClicker = ThrottleFirst(500L)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainDrawerBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.viewModel = settingViewModel
        // Lets binding expressions observe LiveData on settingViewModel for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        (binding.settingsInclude.headerInclude.root.background as AnimationDrawable).apply {
            // The cast above requires the header background to be an AnimationDrawable; frames
            // fade in over 2000 ms and out over 4000 ms, and start() runs the animation.
            setEnterFadeDuration(2000)
            setExitFadeDuration(4000)
            start()
        }

        // The root view is the DrawerLayout itself, so the toolbar's navigation icon opens the
        // drawer from the start edge.
        binding.toolbar.setNavigationOnClickListener {
            (binding.root as DrawerLayout).openDrawer(GravityCompat.START)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to views that are being
        // destroyed.
        binding = null
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Editor event.
        editorViewModel.openSettings.observe(viewLifecycleOwner, EventObserver {
            (binding?.root as? DrawerLayout)?.openDrawer(GravityCompat.START)
        })

        // Each event builds a new handler around this fragment rather than keeping one.
        editorViewModel.shareLink.observe(viewLifecycleOwner, EventObserver {
            UriSelectedHandler(this).invoke(it)
        })

        editorViewModel.isPremium.observe(viewLifecycleOwner, EventObserver {
            ProLabelUpdater(this).invoke(it)
        })

        // Setting event.
        settingViewModel.purchaseShown.observe(viewLifecycleOwner, HomePurchaseSplashObserver(IapShownCheck(this), 0))
        // The argument is always false, so every showIapEvent opens the paywall with the
        // HOME_ON_LAUNCH entry point.
        homeContainerViewModel.showIapEvent.observe(viewLifecycleOwner, EventObserver { checkIfPurchaseBackgroundShown(false) })
        // A plain observer, not EventObserver, so the latest flag is applied again each time the
        // view is recreated.
        settingViewModel.settingFlag.observe(viewLifecycleOwner) { ProLabelUpdater(this).invoke(it) }
        settingViewModel.settingEvent.observe(viewLifecycleOwner, EventObserver(HomeContainerSettingsHandler(this)))
        editorViewModel.editPhotoEvent.observe(viewLifecycleOwner, EventObserver(LaunchRefreshAction(this)))
        homeContainerViewModel.openSettingsEvent.observe(viewLifecycleOwner, EventObserver(OpenAppSettingsAction(this)))

        homeContainerViewModel.loadingEvents.observe(viewLifecycleOwner, EventObserver {
            binding?.toolbar?.apply {
                // Inflates the main menu only when the toolbar has none, so repeated loading
                // events don't add duplicate items.
                if (menu.isEmpty()) inflateMenu(R.menu.main)
            }
        })

        // Error events are consumed with no visible reaction.
        homeContainerViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { })

        settingViewModel.settingActions.observe(viewLifecycleOwner, EventObserver {
            when(it) {
                SettingAction.Feedback ->
                    findNavController().navigate(actionHomeToFeedback())
                SettingAction.Upgrade ->
                    findNavController().navigate(
                        actionHomeToPaywall(
                            premiumEntryPoint = PremiumEntryPoint.HOME_SIDE_NAV_BAR
                        )
                    )
                SettingAction.Review -> {
                    // When the fragment is detached, context is null and Review does nothing.
                    context?.let { context -> makeEditor(context)}
                }
            }
        })

        editorViewModel.isLoading.observe(viewLifecycleOwner, HomeEditorSplashObserver(ToggleViewsVisibility(this), 0))

        homeContainerViewModel.successEvents.observe(viewLifecycleOwner, EventObserver {
            // Success leads to openGalleryOrPrompt, which checks the network before navigating.
            openGalleryOrPrompt()
        })

        setFragmentResultListener("purchaseFragment", PurchaseDismissListener)
        binding?.settingsInclude?.toggleSwitch?.apply {
            setOnCheckedChangeListener { _, isChecked ->
                val languagesArray = activity?.resources?.getStringArray(R.array.languages)
                // Checked picks index 1 of R.array.languages and unchecked picks index 0; without
                // an activity the locale is left unchanged.
                languagesArray?.get(if (isChecked) 1 else 0)?.let(::setAppLocale)
            }
        }
    }

    private fun checkIfPurchaseBackgroundShown(shown: Boolean?) {
        // Only an explicit false navigates; true and null do nothing.
        if((shown == false))
            findNavController().navigate(
                actionHomeToPaywall(
                    premiumEntryPoint = PremiumEntryPoint.HOME_ON_LAUNCH
                )
            )
    }
    /**
     * True only when every listed permission is granted; an empty collection gives true.
     */
    private fun hasAllPermissions(permissions: Collection<String>) = permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PERMISSION_GRANTED
    }
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later this checks READ_MEDIA_IMAGES and WRITE_EXTERNAL_STORAGE but
            // requests only READ_MEDIA_IMAGES.
            if (!hasAllPermissions(listOf(READ_MEDIA_IMAGES, WRITE_EXTERNAL_STORAGE))) {
                permissionsLauncher.launch(arrayOf(READ_MEDIA_IMAGES))
            } else {
                NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.home_to_gallery))
            }
        } else {
            if (!hasAllPermissions(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE))) {
                // do the permission action in the callback
                permissionsLauncher.launch(
                    arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                )
            } else {
                NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.home_to_gallery))
            }
        }
    }
    /**
     * Created as a property initializer so it is registered before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) { grantedMap ->
        val granted = grantedMap.values.fold(initial = false) { accumulator, value -> accumulator || value }
        if (granted) {
            NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.home_to_gallery))
        }
        else MultiCallback(this, 0).onActivityResult(grantedMap)
    }
    fun openGalleryOrPrompt() {
        // When online it navigates with HomeDirections; when offline it shows a network error
        // dialog whose action reruns requestStoragePermission.
        if (NetworkChecker.isConnected(requireContext())) {
            NavigationUtils.navigate(this, HomeDirections())
        }
        else {
            DialogHelper.createNetworkErrorDialog(requireContext(), ::requestStoragePermission).show()
        }
    }

    /**
     * Whatever the result code, returning from the launched activity runs the storage permission
     * check again.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { _ ->
       requestStoragePermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so results can arrive even before the view exists; the bundle
        // must hold a Uri under "selectedUri", or the !! throws.
        setFragmentResultListener("extendedGalleryResultKey") { _, bundle ->
            val uri = bundle.getParcelable<Uri>("selectedUri")!!
            val model = editorViewModel
            // Runs in the view model's scope, so the update is not cancelled when this fragment's
            // view is destroyed.
            model.viewModelScope.launch { model.updateUri(uri) }
        }
    }

    /** Switches the app to [language] (a language code of R.array.languages) and redraws it. */
    private fun setAppLocale(language: String) {
        val locale = Locale(language)
        // Sets both the JVM default and the resources configuration; recreate() then rebuilds the
        // activity so its views load strings for the new locale.
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // updateConfiguration is deprecated, so the warning is suppressed here.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        activity?.recreate()
    }

    /** Opens the editor again on the photo of the current editing session. */
    private fun makeEditor(context: Context) {
        context.startActivity(Intent(context, FeatureActivity::class.java))
    }

    /** Binds the home's views again (HomeRefreshAction). */
    fun refreshHome() {
        // Marks every binding expression dirty so they are all evaluated again on the next frame.
        binding?.invalidateAll()
    }
}
