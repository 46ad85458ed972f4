/*
 * Writes one key to SharedPreferences, choosing the typed setter by the value's runtime type; each
 * write is its own core-ktx edit block, which applies asynchronously by default.
 */
@file:JvmName("SharedPreferencesKt")

package app.rating

import android.content.SharedPreferences
import androidx.core.content.edit

internal fun SharedPreferences.putPreference(key: String, value: Any?) {
        // Only String, null, Int, Boolean, Float and Long are handled; any other type, such as a
        // Set or a Double, throws UnsupportedOperationException.
        when (value) {
            is String? -> {
                edit {
                    putString(key, value)
                }
            }
            is Int -> {
                edit {
                    putInt(key, value)
                }
            }
            is Boolean -> {
                edit {
                    putBoolean(key, value)
                }
            }
            is Float -> {
                edit {
                    putFloat(key, value)
                }
            }
            is Long -> {
                edit {
                    putLong(key, value)
                }
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
