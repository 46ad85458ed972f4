/*
 * Holds one-shot LiveData events for a feature screen and forwards session work to the injected
 * EditingSession. Most event holders are private and exposed through a public alias that points at
 * the same object, while intEvent is public directly. clearEditingSession and loadData are suspend
 * calls that only delegate to the session, so they must be called from a coroutine.
 */
package ai.prinolix.editor.framework

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.throttle.Event
import app.loader.PickerResult
import app.settings.PhotoStudioPrefs
import editor.session.EditingSession

class FeatureViewModel(
    preferences: PhotoStudioPrefs,
    val editingSession: EditingSession
) : ViewModel() {

    var ready: Boolean = false

    private var resetEvent = MutableLiveData<Event<Unit>>()
    val resetEvents: MutableLiveData<Event<Unit>> = resetEvent

    private val messageEvent = MutableLiveData<Event<Unit>>()
    val messageEvents: MutableLiveData<Event<Unit>> = messageEvent

    private var permissionEvent = MutableLiveData<Event<PickerResult>>()
    val permissionEvents: MutableLiveData<Event<PickerResult>> = permissionEvent

    val intEvent = MutableLiveData<Event<Int>>()

    private var stringEvent = MutableLiveData<Event<String>>()
    val stringEvents: MutableLiveData<Event<String>> = stringEvent

    private var uriEvent = MutableLiveData<Event<Uri>>()
    val uriEvents: MutableLiveData<Event<Uri>> = uriEvent

    fun requestReset() {
        // Assigning value posts synchronously, so this must run on the main thread, as with any
        // LiveData setValue.
        resetEvent.value = Event(Unit)
    }

    suspend fun clearEditingSession() = editingSession.clearSession()

    /**
     * Reads the session's current image again.
     */
    suspend fun loadData() = editingSession.reload()
}
