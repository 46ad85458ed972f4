/*
 * Serializable named effect entry with a tag and thumbnail; enabled defaults to true when absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("effectElement")
data class EffectElement(
    val id: Int,
    override val name: String,
    val enabled: Boolean = true,
    val tag: String,
    val thumbnail: String,
) : Named
