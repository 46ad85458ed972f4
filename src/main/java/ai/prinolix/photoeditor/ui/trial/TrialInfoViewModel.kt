package ai.prinolix.photoeditor.ui.trial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingRepository
import app.core.throttle.Event
import app.period.PeriodParser
import billing2.SkuDetailsWrapper
import app.trial.state.TrialInfoUiState as TrialState

class TrialInfoViewModel(
    application: Application,
    val billingRepository: BillingRepository,
    val periodParser: PeriodParser,
) : AndroidViewModel(application)
{
    /**
     * Written by this ViewModel's continuations only. Observers get the read-only view below.
     */
    internal val navigationEvents = MutableLiveData<Event<SkuDetailsWrapper>>()

    /** Observe this LiveData to get the SKU details to purchase. */
    val navigationEventsLiveData: LiveData<Event<SkuDetailsWrapper>> = navigationEvents

    /**
     * Holds no value until one is posted, so observers are not called before then.
     */
    internal val uiState = MutableLiveData<TrialState>()

    /** Observe this LiveData to detect the changes in UI elements' state. */
    val uiStateLiveData: LiveData<TrialState> = uiState
}
