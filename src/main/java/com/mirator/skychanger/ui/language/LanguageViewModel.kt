package com.mirator.skychanger.ui.language

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.rating.RatingPrompt

class LanguageViewModel(val ratingPrompt: RatingPrompt) : ViewModel() {

    /**
     * Order matters: the first entry is preselected when the device language is not in this set.
     */
    val supportedLanguages: Set<String> = mutableSetOf("en", "ar", "in-rID", "es", "fr", "pt")

    val loadingState = MutableStateFlow(false)

    val languageListState = MutableStateFlow(emptyList<locales.LanguageItem>())

}
