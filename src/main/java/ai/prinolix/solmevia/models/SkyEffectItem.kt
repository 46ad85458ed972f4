/*
 * Describes one sky effect as an EffectItem that kotlinx.serialization encodes under the type name
 * "sky"; a missing enabled key decodes as true.
 */
package ai.prinolix.solmevia.models

import androidx.annotation.Keep
import app.model.EffectItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking.
 */
@Keep
@Serializable
@SerialName("sky")
data class SkyEffectItem(
    @SerialName("id") override val id: Int,
    @SerialName("name") override val name: String,
    override val enabled: Boolean = true,
    @SerialName("isPremium") override val isPremium: Boolean,
    @SerialName("asset") val asset: String,
    @SerialName("blend") val blend: String,
    @SerialName("is3d") val is3d: Boolean,
    @SerialName("thumb") val thumb: String
) : EffectItem
