package ai.prinolix.editor.home.ui.container

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.throttle.Event
import app.rating.RatingPrompt

class HomeContainerViewModel(
    ratingPrompt: RatingPrompt
) : ViewModel() {

    /**
     * The public properties below share their instances with these private fields, so observers
     * and posters use the same LiveData.
     */
    private val loadingEvent = MutableLiveData<Event<Unit>>()
    val loadingEvents: MutableLiveData<Event<Unit>> = loadingEvent

    private val errorEvent = MutableLiveData<Event<Unit>>()
    val errorEvents: MutableLiveData<Event<Unit>> = errorEvent

    private val successEvent = MutableLiveData<Event<Unit>>()
    val successEvents: MutableLiveData<Event<Unit>> = successEvent

    /** Open this app's system settings (after storage access was denied for good). */
    @JvmField
    val openSettingsEvent = MutableLiveData<Event<Unit>>()

    /** Show the purchase screen on this start (IapShownCheck). */
    val showIapEvent = MutableLiveData<Event<Unit>>()

    /** Set by EditorPostAction. */
    val editorPostEvent = MutableLiveData<Event<Unit>>()
}
