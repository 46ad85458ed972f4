package ai.prinolix.tutorial.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.g0_2

import data.TutorialRepository

import settings.AppSettings

class TutorialViewModel(
    repository: TutorialRepository,
    settings: AppSettings,
) : ViewModel() {

        /**
         * Private so only this view model writes it; the type argument Any? lets it hold null.
         */
        private val _videoTutorial = g0_2<Any?>()

}
