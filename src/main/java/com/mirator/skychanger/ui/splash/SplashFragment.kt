/*
 * Shows the splash screen and, once the view model reports a successful remote load, waits five
 * seconds, then tries an app open ad, falls back to an interstitial, and otherwise navigates on.
 * The view model supplies three boolean LiveData streams derived from one data source, plus a
 * first-run flag. The fragment logs the loading and error streams and acts only on the success
 * stream. Ads come from the injected AdProvider, gated by a remote config flag, and each shown ad
 * gets a full-screen callback built with this fragment.
 */
package com.mirator.skychanger.ui.splash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.ads.AdProvider
import ads.AdPriority
import ads.AppOpenAdCallback
import app.fragment.BaseFragment
import app.fragment.AppOpenFullScreenCallback
import app.fragment.InterstitialFullScreenCallback
import logging.Logging
import util.NavigationUtils
import util.NetworkChecker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.ktx.get
import com.mirator.skychanger.R
import com.mirator.skychanger.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import remote.config.RemoteConfigManager
import java.util.Stack
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : BaseFragment() {

    private val viewModel by viewModels<SplashViewModel>()

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var googleManager: AdProvider

    private object LoadingStateLogger {
        fun logLoading(loading: Boolean) {
            Logging.log("Remote configured: Loading: $loading")
        }
    }

    private object ErrorStateLogger {
        fun logError(error: Boolean) {
            Logging.log("Remote configured: Error: $error")
        }
    }

    /**
     * Picks the language screen when the view model's first-run flag is true and home otherwise;
     * it is called directly here only when neither ad is shown.
     */
    fun navigateNext() {
        if (viewModel.isFirstTime) {
            NavigationUtils.navigate(
                this,
                ActionOnlyNavDirections(R.id.action_splash_fragment_to_languageFragment)
            )
        } else {
            NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.action_to_home))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and no attach, so the fragment attaches the returned root
        // itself.
        val binding = DataBindingUtil.inflate<FragmentSplashBinding>(
            inflater, R.layout.fragment_splash, null, false
        )
        // The view lifecycle owner lets the layout's LiveData bindings stop with the view rather
        // than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingFlow.observe(viewLifecycleOwner, LoadingStateLogger::logLoading)
        viewModel.errorFlow.observe(viewLifecycleOwner, ErrorStateLogger::logError)
        viewModel.successFlow.observe(viewLifecycleOwner) { success ->
            Logging.log("Remote configured Success: $success")
            // The observed value is a nullable Boolean, so null and false both skip the block, and
            // each true emission starts a new coroutine.
            if (success == true) {
                // lifecycleScope ties this coroutine to the fragment, and the 5000 ms delay keeps
                // the splash visible for five seconds before any ad or navigation.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(5000L)
                    // Records whether the app open path showed an ad, which decides whether the
                    // interstitial fallback runs.
                    var adShown = false
                    // When offline, the app open attempt is skipped and control goes straight to
                    // the interstitial fallback.
                    if (NetworkChecker.isOnline(requireContext())) {
                        Log.d(
                            "jejeje",
                            "STATUS:" + remoteConfig.remoteConfig["show_app_open_ad"].asBoolean()
                        )
                        if (remoteConfig.remoteConfig["show_app_open_ad"].asBoolean()) {
                            // Requests a new app open ad per unit, from the last unit down,
                            // and takes the first one already cached for that unit
                            val appOpenAd: AppOpenAd? = run {
                                // The app open path runs only when config.status is false and a
                                // loader exists; otherwise run yields null.
                                if (!googleManager.config.status) {
                                    val cache = googleManager.appOpenLoader
                                    if (cache != null) {
                                        val context = googleManager.context
                                        // Indices 4 down to 0 require at least five entries, each
                                        // holding a unit id and a nullable stack; if unit 4's
                                        // stack is empty and unit 3's holds one ad, loads go out
                                        // for 4 and 3 and unit 3's ad is popped.
                                        for (index in 4 downTo 0) {
                                            val entry = cache.adUnits[index]
                                            val adUnitId = entry[0] as String
                                            @Suppress("UNCHECKED_CAST")
                                            val stack = entry[1] as Stack<AppOpenAd>?
                                            AppOpenAd.load(
                                                context,
                                                adUnitId,
                                                AdRequest.Builder().build(),
                                                1,
                                                AppOpenAdCallback(stack)
                                            )
                                            // Returning here stops the loop, so lower indices are
                                            // not requested.
                                            if (stack != null && !stack.isEmpty()) {
                                                return@run stack.pop()
                                            }
                                        }
                                    }
                                }
                                // Reached when the path is disabled, there is no loader, or every
                                // stack checked was empty.
                                null
                            }
                            if (appOpenAd != null) {
                                // The callback is set before show so the ad's full-screen events
                                // reach this fragment.
                                appOpenAd.fullScreenContentCallback =
                                    AppOpenFullScreenCallback(this@SplashFragment)
                                appOpenAd.show(requireActivity())
                                adShown = true
                            }
                        }
                    }
                    if (!adShown) {
                        // If no interstitial is returned, navigation happens at once and the user
                        // sees no ad.
                        val interstitialAd = googleManager.loadInterstitial(AdPriority.DEFAULT)
                        if (interstitialAd == null) {
                            navigateNext()
                        } else {
                            interstitialAd.fullScreenContentCallback =
                                InterstitialFullScreenCallback(this@SplashFragment)
                            interstitialAd.show(requireActivity())
                        }
                    }
                }
            }
        }
    }

    /**
     * Only delegates to the superclass and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
