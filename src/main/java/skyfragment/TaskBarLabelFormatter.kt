/*
 * Turns a task bar slider value into a whole-number label string.
 */
package skyfragment

import com.google.android.material.slider.LabelFormatter

/**
 * Slider labels show whole numbers.
 */
class TaskBarLabelFormatter : LabelFormatter {
    /**
     * Truncation, not rounding: 7.99 becomes "7" and -3.6 becomes "-3".
     */
    override fun getFormattedValue(value: Float) = value.toInt().toString()

    companion object {
        @JvmField
        val INSTANCE = TaskBarLabelFormatter()
    }
}
