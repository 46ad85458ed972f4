/*
 * Short toasts shown from a context, a fragment or Java callers.
 */
package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast with [message]. */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: String) = requireContext().showToast(message)

/**
 * Renamed because it would compile to the same JVM signature as the Context extension.
 */
@JvmName("showToastIn")
fun showToast(context: Context, message: String) = context.showToast(message)
