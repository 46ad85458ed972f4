/*
 * Holds the share screen's state: the content URI, the share options and the LiveData channels the
 * fragment observes for messages, save results, finish signals and picker requests. Most channels
 * pair a MutableLiveData with a read-only LiveData view of the same object, so writers use one
 * name and the fragment reads the other. PDF saves go through the editing session, which posts
 * Loading and then Success with the saved URI, or Failure.
 */
package ai.prinolix.editor.share

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.throttle.Event
import kotlinx.coroutines.launch
import app.share.option.ShareOptionItem
import app.premium.PremiumChecker
import editor.session.EditingSession
import share.ShareSubscriptionCoroutine
import javax.inject.Inject

@HiltViewModel
class ShareViewModel @Inject constructor(
    val editingSession: EditingSession,
    val purchasePreferences: PremiumChecker
) : ViewModel() {

    private val contentUri = MutableLiveData<Uri>()
    val contentUriData = contentUri as LiveData<Uri>

    val shareOptions = MutableLiveData<List<ShareOptionItem>>()
    val shareOptionsData = shareOptions as LiveData<List<ShareOptionItem>>

    val messages = MutableLiveData<Event<String>>()

    @JvmField val isSaving = MutableLiveData<Boolean>()
    @JvmField val isSavingData = isSaving as LiveData<Boolean>

    @JvmField val toastText = MutableLiveData<Event<String>>()
    val toastTextData = toastText as LiveData<Event<String>>

    @JvmField val finishEvent = MutableLiveData<Event<Unit>>()
    val finishEventData = finishEvent as LiveData<Event<Unit>>

    val snackbarText = MutableLiveData<Event<String>>()
    val snackbarTextData = snackbarText as LiveData<Event<String>>

    /**
     * This carries a suggested file name, and the fragment answers it by opening the document
     * picker, whose result returns to saveAsPdf.
     */
    @JvmField val requestEvent = MutableLiveData<Event<String>>()
    val progress = MutableLiveData(0)

    /**
     * LiveData that shares operation state. It holds null until there is any state update.
     */
    val pngSaveState = MutableLiveData<Event<ShareResult>>()
    val pngSaveStateData = pngSaveState as LiveData<Event<ShareResult>>

    val pdfSaveState = MutableLiveData<Event<ShareResult>>()
    val pdfSaveStateData = pdfSaveState as LiveData<Event<ShareResult>>

    init {
        // isSaving follows the premium status, which the save rows check before saving.
        viewModelScope.launch { ShareSubscriptionCoroutine(this@ShareViewModel).run() }
    }

    fun setUri(contentUri: Uri) {
        this.contentUri.value = contentUri
    }

    /**
     * Passes null as the target, unlike saveAsPdf, which passes the location the user picked. Both
     * report on pdfSaveState.
     */
    fun createPdf() {
        // postValue keeps only the latest pending value, so observers see Loading only if the save
        // releases the main thread before it finishes.
        viewModelScope.launch {
            pdfSaveState.postValue(Event(ShareResult.Loading))
            try {
                val uri = editingSession.saveImageAsPdf(null)
                pdfSaveState.postValue(Event(ShareResult.Success(uri)))
            } catch (e: Exception) {
                e.printStackTrace()
                pdfSaveState.postValue(Event(ShareResult.Failure()))
            }
        }
    }

    fun saveAsPdf(uri: Uri) {
        // The flow is the same as createPdf, but the returned URI, not the argument, goes into
        // Success.
        viewModelScope.launch {
            pdfSaveState.postValue(Event(ShareResult.Loading))
            try {
                val savedUri = editingSession.saveImageAsPdf(uri)
                pdfSaveState.postValue(Event(ShareResult.Success(savedUri)))
            } catch (e: Exception) {
                e.printStackTrace()
                pdfSaveState.postValue(Event(ShareResult.Failure()))
            }
        }
    }

}
