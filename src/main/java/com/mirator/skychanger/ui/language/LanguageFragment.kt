/*
 * Shows the language picker. It reads the device's first locale and builds the list with that
 * language first and selected when it is supported, then stores the list in the view model's list
 * state. Collectors and the recurring ad routine run on the fragment's lifecycle scope, and the
 * button saves the choice through the view model. The binding and the native ad are released in
 * onDestroyView.
 */
package com.mirator.skychanger.ui.language

import app.ads.AdProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import binding.ContentLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import language.BaseHiltFragment
import app.language.Language as LanguageCode
import app.language.LanguageItem
import language.collectLanguageList
import language.collectLanguageSelection
import language.showRecursiveAds
import remote.config.RemoteConfigManager

@AndroidEntryPoint
class LanguageFragment : BaseHiltFragment() {

    val viewModel by viewModels<LanguageViewModel>()

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var languagesState: AdProvider

    /**
     * Cleared in onDestroyView so the view tree is not kept past the view's lifetime.
     */
    var binding: ContentLayoutBinding? = null


    var nativeAd: NativeAd? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = ContentLayoutBinding.inflate(
            inflater
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LanguageFragment.viewModel
        }


        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAd?.destroy()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Uses the first configured locale; the !! throws if the fragment has no activity or no
        // locale.
        val locale =
            ConfigurationCompat.getLocales(activity?.applicationContext?.resources?.configuration!!)[0
            ]!!
        val language = locale.language
        // The device language, when supported, is moved to the front and shown as selected
        val languages =
            if (viewModel.supportedLanguages.contains(language)) mutableSetOf(language).apply {
                addAll(viewModel.supportedLanguages)
            } else viewModel.supportedLanguages
        // Example: device language fr gives fr, en, ar, in-rID, es, pt with fr selected, because
        // re-adding fr to the ordered set does nothing. Device language de gives the declared
        // order with en selected. A code with no matching Language value throws.
        viewModel.languageListState.value =
            languages.mapIndexed { orderIndex, item ->
                LanguageItem(
                    LanguageCode.values().find { it.code == item }
                        ?: throw IllegalArgumentException(
                            "No language found with this local $language"
                        ), orderIndex == 0
                )
            }
        // These collectors pause while the fragment is below STARTED; the ad routine on the next
        // line runs without that gate.
        lifecycleScope.launchWhenStarted { collectLanguageList() }
        lifecycleScope.launchWhenStarted { collectLanguageSelection() }
        lifecycleScope.launch { showRecursiveAds() }

        binding?.languageButton?.setOnClickListener {
            viewModel.saveSelection()

        }
    }
}
