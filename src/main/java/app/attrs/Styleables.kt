package app.attrs

import com.mirator.skychanger.R

object Styleables {

    /**
     * CompareContainer's attributes by index: 0 after image, 1 before image, 2 progress colour,
     * 3 show hint, 4 text colour (ascending ids, as obtainStyledAttributes needs).
     */
    @JvmField
    val compareAttrs = intArrayOf(
        R.attr.compareAfterImage,
        R.attr.compareBeforeImage,
        R.attr.compareProgressColor,
        R.attr.compareShowHint,
        R.attr.compareTextColor
    )
}
