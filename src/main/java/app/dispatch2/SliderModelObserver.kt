/*
 * Copies the range and value of each SliderState onto the task bar slider. Nothing happens when
 * the binding or the slider is absent.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import android.util.Log
import editor.session.SliderState

class SliderModelObserver(private val fragment: SkyFragment) : (SliderState) -> Unit {
    override fun invoke(state: SliderState) {
        Log.d("SkyFragment", "Slider Model: $state")
        val slider = fragment.binding?.taskBarBinding?.slider ?: return
        slider.valueFrom = state.valueFrom
        slider.valueTo = state.valueTo
        slider.value = state.value
    }
}
