/*
 * Ignores its Boolean argument and, through the view model's debouncer, runs AcceptClickCoroutine
 * in the view model scope.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.viewModelScope

class ViewModelObserverAction(val fragment: SkyFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.skyViewModel.run {
            debouncer.debounce(viewModelScope) {
                AcceptClickCoroutine(this@run).run()
            }
        }
    }
}
