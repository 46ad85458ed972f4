package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "filter" is the serialized type name; asset and thumb are required, and a missing intensity
 * becomes 0.
 */
@Serializable
@SerialName("filter")
data class FilterEffectItem(
    val id: Int = 0,
    override val name: String,
    val enabled: Boolean = true,
    val isPremium: Boolean = false,
    val intensity: Int = 0,
    val asset: String,
    val thumb: String,
) : EffectElement2
