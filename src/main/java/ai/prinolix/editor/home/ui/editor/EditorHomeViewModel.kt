package ai.prinolix.editor.home.ui.editor

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import remote.config.RemoteConfigManager
import app.core.throttle.Event
import editor.session.EditingSession

class EditorHomeViewModel(
    internal val session: EditingSession,
    remoteConfig: RemoteConfigManager
) : ViewModel() {

    /**
     * Each mutable holder is private behind a public property. updateUri posts the picked photo
     * (shareLink) and the loading state; the settings button of the binding posts openSettings.
     */
    private val _shareLink = MutableLiveData<Event<Uri>>()
    val shareLink: MutableLiveData<Event<Uri>> = _shareLink

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = _isLoading

    private val _openSettings = MutableLiveData<Event<Unit>>()
    val openSettings: MutableLiveData<Event<Unit>> = _openSettings

    private val _showRatingEvent = MutableLiveData<Event<Unit>>()
    val showRatingEvent: LiveData<Event<Unit>> = _showRatingEvent

    /**
     * Starts at false, so observers get a value before anything is posted.
     */
    private val _isPremium = MutableLiveData(Event(false))
    val isPremium: LiveData<Event<Boolean>> = _isPremium

    /** The edit photo card or button was tapped: the container asks for storage and opens the gallery. */
    @JvmField
    val editPhotoEvent = MutableLiveData<Event<Unit>>()

    /** The settings button's state; never set here, so it stays shown and enabled. */
    @JvmField
    val secondaryButtonHidden = MutableLiveData(false)

    @JvmField
    val secondaryButtonDisabled = MutableLiveData(false)

    /** Whether the purchase screen was shown on this start (set by IapShownCheck). */
    val isIapAllowed = MutableLiveData<Boolean>()
}
