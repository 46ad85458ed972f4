/*
 * Posts each slider value as an int event on the feature view model.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment

class SliderValueHandler(val fragment: SkyFragment) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        fragment.featureViewModel.intEvent.postValue(app.core.throttle.Event(value))
    }
}
