/*
 * Holds start and end colors as raw strings, without parsing them here.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.prinolix.photoeditor.core.data.model.Gradient")
class Gradient(
    val startColor: String,
    val endColor: String,
)
