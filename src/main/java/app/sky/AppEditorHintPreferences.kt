/*
 * Serializable preferences root holding one SkyPreferences section, defaulting to a fresh
 * instance.
 */
package app.sky

import kotlinx.serialization.Serializable

@Serializable
data class AppEditorHintPreferences(
    val sky: SkyPreferences = SkyPreferences()
)
