/*
 * A base view model for the sky screen that exposes LiveData streams for rating visibility,
 * navigation, errors, cancellation, loading and updates, and wraps one-shot signals in Event.
 * Accept clicks and navigation requests share one ThrottleFirst instance. The subclass hook isBusy
 * decides whether an accept publishes an update or an error. An accept that finds nothing busy
 * also marks the flow canceled, and from then on every navigation request becomes a forced back.
 */
package app.dispatch2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.throttle.Event
import app.core.throttle.ThrottleFirst
import app.loader.LoaderState
import app.taskbar.TaskbarController
import app.taskbar.TaskbarToggleListener
import editor.session.EditingSession
import navigation.NavigationTarget
import ui.drawing.DrawEraseState

abstract class SkyBaseViewModel(editingSession: EditingSession) : ViewModel(), TaskbarController,
    TaskbarToggleListener {
    private val _ratingVisibility = MutableLiveData<Event<Boolean>>()
    val ratingVisibility: LiveData<Event<Boolean>> = _ratingVisibility
    private val _navigation = MutableLiveData<Event<NavigationTarget>>()
    val navigation: LiveData<Event<NavigationTarget>> = _navigation
    private val _error = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>> = _error
    private val _canceled = MutableLiveData(false)
    val canceled: LiveData<Boolean> = _canceled
    private val _state = MutableLiveData(Event(LoaderState(false, false)))
    /**
     * loaderState and uiState expose the mutable objects themselves, so observers can also set
     * values in them.
     */
    val loaderState: MutableLiveData<Event<LoaderState>> = _state
    private val _uiState = MutableLiveData(Event(LoaderState(false, false)))
    val uiState: MutableLiveData<Event<LoaderState>> = _uiState
    val confirmData = MutableLiveData<Any>()
    private val _updates = MutableLiveData<Event<Unit>>()
    val updates: LiveData<Event<Unit>> = _updates
    /**
     * Rating visibility is the inverse of the toggle, so true posts false; postValue allows calls
     * from any thread.
     */
    override fun onToggle(toggle: Boolean) {
        _ratingVisibility.postValue(Event(!toggle))
    }
    @JvmField val drawEraseState: MutableLiveData<DrawEraseState> = MutableLiveData(DrawEraseState(false))
    private val debouncer = ThrottleFirst(1000L)

    /**
     * This defaults to false, so unless a subclass overrides it, every accept click posts an error
     * and sets canceled.
     */
    open suspend fun isBusy(): Boolean = false

    fun onAcceptClick() {
        debouncer.debounce(viewModelScope) {
            // isBusy is suspend, so the check runs inside the throttled coroutine in
            // viewModelScope.
            if (isBusy()) {
                _updates.value = Event(Unit)
            } else {
                _error.value = Event(Unit)
                _canceled.value = true
            }
        }
    }

    open fun navigateTo(target: NavigationTarget) {
        debouncer.debounce(viewModelScope) {
            // canceled starts false and is set true only by onAcceptClick; after that, any
            // requested target is replaced by ForceNavigateBack.
            if (canceled.value == true) {
                _navigation.value = Event(NavigationTarget.ForceNavigateBack)
            } else {
                _navigation.value = Event(target)
            }
        }
    }
}
