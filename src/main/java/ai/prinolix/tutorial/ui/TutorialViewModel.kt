/*
 * A ViewModel built from a tutorial repository and app settings, keeping private observable state
 * for a video tutorial.
 */
package ai.prinolix.tutorial.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import tutorials.TutorialRepository

import support.AppSettings

class TutorialViewModel(
    repository: TutorialRepository,
    settings: AppSettings,
) : ViewModel() {

        private val _videoTutorial = MutableLiveData<Any?>()

}
