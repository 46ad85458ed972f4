package ai.prinolix.photoeditor.ui.trial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingRepository
import app.core.throttle.Event
import app.period.PeriodParser
import billing2.SkuDetailsWrapper
import state.TrialState

class TrialInfoViewModel(
    application: Application,
    private val apiClient: BillingRepository,
    private val repository: PeriodParser,
) : AndroidViewModel(application)
{
    /**
     * Writable only inside this ViewModel. Observers get the read-only view below.
     */
    private val navigationEvents = MutableLiveData<Event<SkuDetailsWrapper>>()

    /** Observe this LiveData to get the SKU details to purchase. */
    val navigationEventsLiveData: LiveData<Event<SkuDetailsWrapper>> = navigationEvents

    /**
     * Holds no value until one is posted, so observers are not called before then.
     */
    private val uiState = MutableLiveData<TrialState>()

    /** Observe this LiveData to detect the changes in UI elements' state. */
    val uiStateLiveData: LiveData<TrialState> = uiState
}
