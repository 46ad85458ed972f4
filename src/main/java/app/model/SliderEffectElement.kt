/*
 * A serializable slider descriptor, registered under the sliderEffectElement type name so it can
 * appear among Named elements. It carries minimum, maximum and default values, with two separate
 * enabled flags that both default to true.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sliderEffectElement")
data class SliderEffectElement(
    val id: Int,
    override val name: String,
    val enabled: Boolean = true,
    val isEnabled: Boolean = true,
    val tag: String,
    val thumbnail: String,
    val maxValue: Float,
    val minValue: Float,
    val defaultValue: Float
) : Named
