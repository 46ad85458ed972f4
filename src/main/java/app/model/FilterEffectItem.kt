/*
 * Serializable effect item for a filter asset and thumbnail; intensity defaults to 0 and premium
 * to false when absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("filter")
data class FilterEffectItem(
    override val id: Int = 0,
    override val name: String,
    override val enabled: Boolean = true,
    override val isPremium: Boolean = false,
    val intensity: Int = 0,
    val asset: String,
    val thumb: String,
) : EffectItem
