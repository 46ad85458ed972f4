/*
 * Serializable named group of effect items, with an optional gradient background and thumbnail,
 * and defaults for id and enabled.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EffectList")
data class EffectList(
    val id: Int = 0,
    override val name: String,
    val enabled: Boolean = true,
    val tag: String,
    val background: Gradient? = null,
    val thumb: String? = null,
    val items: List<EffectItem>,
) : Named
