/*
 * Formats a slider value as its whole-number part.
 */
package skyfragment

import com.google.android.material.slider.LabelFormatter

/**
 * Slider labels show whole numbers.
 */
class SliderLabelFormatter : LabelFormatter {
    /**
     * toInt truncates toward zero, so 42.9 shows "42" and -0.5 shows "0".
     */
    override fun getFormattedValue(value: Float) = value.toInt().toString()

    companion object {
        @JvmField
        val INSTANCE = SliderLabelFormatter()
    }
}
