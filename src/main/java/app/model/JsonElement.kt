/*
 * A serializable wrapper around a polymorphic list of Named elements.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.prinolix.photoeditor.core.data.model.JsonElement")
data class JsonElement(
    val elements: List<Named>
)
