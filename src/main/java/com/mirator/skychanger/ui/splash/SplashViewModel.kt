/*
 * Maps the initializer's data source into three boolean LiveData streams, one for each Resource
 * state, and reads a first-run flag from the rating prompt's preferences.
 */
package com.mirator.skychanger.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.rating.RatingPrompt
import models.Resource
import app.secrets.ViewModelInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val initializer: ViewModelInitializer,
    prompt: RatingPrompt
) : ViewModel() {
    private val firstTimeState = MutableStateFlow(false)
    private val firstTime = firstTimeState.asLiveData()
    private val dataSource = initializer.dataSource
    val loadingFlow = dataSource.map { it is Resource.Loading }.asLiveData()
    val errorFlow = dataSource.map { it is Resource.Error }.asLiveData()
    val successFlow = dataSource.map { it is Resource.Success }.asLiveData()
    /**
     * Defaults to true when the key is absent, so a fresh install counts as a first run; the value
     * is read once, when the view model is constructed.
     */
    val isFirstTime = prompt.preferences.getBoolean("app_first_time", true)
}
