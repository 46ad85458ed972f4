/*
 * Serializable record for one carousel entry: a title, a tag with its color, a description, and
 * before and after image strings, under a fixed serial name.
 */
package data.premium

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.prinolix.photoeditor.data.CarouselItem")
data class CarouselItem(
    val title: String,
    val tag: String,
    val tagColor: String,
    val description: String,
    val beforeImage: String,
    val afterImage: String
) {
    companion object
}
