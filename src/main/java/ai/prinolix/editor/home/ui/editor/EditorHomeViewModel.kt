package ai.prinolix.editor.home.ui.editor

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import remote.config.RemoteConfigManager2
import app.core.throttle.Event
import editor.session.EditingSession

class EditorHomeViewModel(
    private val session: EditingSession,
    remoteConfig: RemoteConfigManager2
) : ViewModel() {

    /**
     * Each mutable holder is private behind a read-only LiveData, so only this view model posts
     * values.
     */
    private val _shareLink = MutableLiveData<Event<Uri>>()
    val shareLink: LiveData<Event<Uri>> = _shareLink

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _openSettings = MutableLiveData<Event<Unit>>()
    val openSettings: LiveData<Event<Unit>> = _openSettings

    private val _showRatingEvent = MutableLiveData<Event<Unit>>()
    val showRatingEvent: LiveData<Event<Unit>> = _showRatingEvent

    /**
     * Starts at false, so observers get a value before anything is posted.
     */
    private val _isPremium = MutableLiveData(Event(false))
    val isPremium: LiveData<Event<Boolean>> = _isPremium
}
