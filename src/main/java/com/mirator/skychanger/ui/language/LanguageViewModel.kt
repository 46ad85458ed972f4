package com.mirator.skychanger.ui.language

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.rating.RatingPrompt
import app.rating.putPreference

class LanguageViewModel(val ratingPrompt: RatingPrompt) : ViewModel() {

    /**
     * Order matters: the first entry is preselected when the device language is not in this set.
     */
    val supportedLanguages: Set<String> = mutableSetOf("en", "ar", "in-rID", "es", "fr", "pt")

    val loadingState = MutableStateFlow(false)

    @JvmField val languageListState = MutableStateFlow(emptyList<app.language.LanguageItem>())

    /** Turns true once the choice is saved; the screen then moves on to home. */
    val navigateToHome = MutableStateFlow(false)

    /**
     * Keeps the selected language and marks the first run as over (the splash then goes straight
     * home on later starts), then lets the screen move on.
     */
    fun saveSelection() {
        languageListState.value.firstOrNull { it.isSelected }?.let {
            ratingPrompt.preferences.putPreference("language", it.language.code)
        }
        ratingPrompt.preferences.putPreference("app_first_time", false)
        navigateToHome.value = true
    }

}
