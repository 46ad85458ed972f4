package ai.prinolix.editor.home.ui.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.throttle.Event
import app.premium.PremiumChecker
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import paywall.PackageKey as SubscriptionType
import paywall.SettingState

/**
 * State of the settings drawer: the options tapped in it, the premium status that shows or hides
 * its upgrade parts, and the screens it opens.
 */
class SettingViewModel(premiumChecker: PremiumChecker) : ViewModel() {

    /**
     * The drawer's options. HomeContainerSettingsHandler acts on them by position: 1 gallery,
     * 2 rating dialog, 4 feedback e-mail, the others open their links; TRIAL (0) upgrades.
     * The two last are link options too: the privacy policy, and the store's subscription page,
     * the link the paywall opens as well.
     */
    enum class SettingOption {
        TRIAL,
        GALLERY,
        RATING,
        INSTAGRAM,
        FEEDBACK,
        FACEBOOK,
        CONTACTUS,
        TERMS_AND_CONDITIONS,
        PRIVACY_POLICY,
        MANAGE_SUBSCRIPTION
    }

    /** The option tapped last, set by the drawer's bindings. */
    @JvmField
    val settingEvent = MutableLiveData<Event<SettingOption>>()

    /** Screens the drawer opens: the trial option of the header is the upgrade to the paywall. */
    val settingActions: LiveData<Event<SettingAction>> = MediatorLiveData<Event<SettingAction>>().apply {
        addSource(settingEvent) { event ->
            if (event.content == SettingOption.TRIAL) value = Event(SettingAction.Upgrade)
        }
    }

    /** Whether the user is premium, as the billing service reports it. */
    val settingFlag = MutableLiveData<Boolean>()

    /** Set by SettingStateObserver. */
    val settingState = MutableLiveData<SettingState>()

    /** The package the premium user bought; null while unknown, which shows no label. */
    val subscriptionType = MutableLiveData<SubscriptionType?>()

    /** Whether the purchase screen can stay away: true for a premium user. */
    val purchaseShown: LiveData<Boolean?> get() = settingFlag

    init {
        viewModelScope.launch {
            premiumChecker.subscriptionFlow()
                // The package bought picks the drawer's PRO label (ProLabelUpdater).
                .onEach { subscriptionType.value = premiumChecker.subscription.type }
                .collect(SettingFlagObserver<Boolean>(this@SettingViewModel))
        }
    }
}
