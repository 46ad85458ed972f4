/*
 * Pairs a FilterState.Builder with separate premium, key, locked and color fields that this class
 * never copies into it.
 */
package app.nav.state

import android.graphics.Color
import androidx.annotation.ColorInt

class PendingFilterState {
    val builder = FilterState.Builder()
    var premium: Boolean = false
    var key: String? = null
    var locked: Boolean = false

    @ColorInt
    var color: Int = Color.WHITE
}
