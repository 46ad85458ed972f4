/*
 * Carries a dismiss signal as one-shot Unit events; dismissEvents is a read-only view of
 * mutableDismiss.
 */
package ai.prinolix.photoeditor.ui.parent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.core.throttle.Event

class SharedPurchaseViewModel : ViewModel() {
    val mutableDismiss: MutableLiveData<Event<Unit>> = MutableLiveData()
    val dismissEvents: LiveData<Event<Unit>> = mutableDismiss
}
