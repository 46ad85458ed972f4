/*
 * Serializable wrapper that holds the list of carousel items under a fixed serial name.
 */
package data.premium

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.prinolix.photoeditor.data.PremiumJsonElement")
data class PremiumJsonElement(
    val carouselItems: List<CarouselItem>,
) {

    companion object
}
