package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import com.google.android.material.slider.Slider

/**
 * When the finger leaves the slider, its final value is applied.
 */
class SliderTouchListener(private val fragment: SkyFragment) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.skyViewModel.onSlide(slider.value.toInt())
    }
}
