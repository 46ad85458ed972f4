/*
 * Creates a ViewDataBinding for a parent ViewGroup, or returns null.
 */
package binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

interface ViewBinder {
    fun createBinding(parent: ViewGroup): ViewDataBinding?
}
