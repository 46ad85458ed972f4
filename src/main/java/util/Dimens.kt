package util

import android.content.res.Resources

/** Density-independent pixels to screen pixels, with the display's density. */
val Float.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.dpToPx: Float
    get() = toFloat().dpToPx

fun Float.dpToPx(): Float = dpToPx

fun Int.dpToPx(): Float = dpToPx
