/*
 * Holds an effect filter's display settings, built through a mutable Builder. When the builder has
 * a key, build() replaces the color with the hash of that key's route and copies the key onto the
 * result. Otherwise the builder's color is used and the key stays null. equals and hashCode cover
 * every constructor value plus key, so two states differing only in key are unequal.
 */
package app.nav.state

import android.graphics.Color
import androidx.annotation.ColorInt

class FilterState(
    val enabled: Boolean,
    val premium: Boolean,
    val color: Int,
    val animated: Boolean,
    val locked: Boolean,
    val width: Int,
    val height: Int,
    val offsetX: Int,
    val offsetY: Int
) {
    /**
     * Set only by build() when the builder had a key; it sits outside the constructor but still
     * takes part in equals and hashCode.
     */
    var key: String? = null

    class Builder {
        var enabled: Boolean = false
        var premium: Boolean = false
        var locked: Boolean = false
        var animated: Boolean = false
        var color: Int = Color.WHITE
        var key: String? = null
        /**
         * Width, height and both offsets start at -1 until the caller assigns them.
         */
        var width: Int = DEFAULT
        var height: Int = DEFAULT
        var offsetX: Int = DEFAULT
        var offsetY: Int = DEFAULT

        /**
         * Clearing key here makes the next build() use this color rather than the route hash; it
         * also resets locked.
         */
        fun withColor(@ColorInt color: Int, isAnimated: Boolean) = apply {
            this.color = color
            this.key = null
            this.locked = false
            this.animated = isAnimated
        }

        fun build(): FilterState {
            // With a key present the color field is ignored, so a withColor call followed by
            // setting key still yields the route-hash color.
            this.key?.let {
                return FilterState(
                    enabled, premium, Destination.routeOf(it).hashCode(),
                    animated, locked, width, height, offsetX, offsetY
                ).apply { key = it }
            }
            return FilterState(
                enabled, premium, color, animated, locked,
                width, height, offsetX, offsetY
            )
        }

        companion object {
            private const val DEFAULT = -1
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && javaClass == other.javaClass) {
            val o = other as FilterState
            if (enabled != o.enabled) return false
            if (premium != o.premium) return false
            if (color != o.color) return false
            if (key != o.key) return false
            if (animated != o.animated) return false
            if (locked != o.locked) return false
            if (width != o.width) return false
            if (height != o.height) return false
            if (offsetX != o.offsetX) return false
            if (offsetY != o.offsetY) return false
        } else return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals compares them; a null key contributes 0.
        var result = if (enabled) 1 else 0
        result = (31 * result + if (premium) 1 else 0)
        result = 31 * result + color
        result = 31 * result + if (key != null) key.hashCode() else 0
        result = 31 * result + if (animated) 1 else 0
        result = 31 * result + if (locked) 1 else 0
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + offsetX
        result = 31 * result + offsetY
        return result
    }
}
