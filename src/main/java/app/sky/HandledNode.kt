/*
 * Serializable flag recording whether something was handled; false by default.
 */
package app.sky

import kotlinx.serialization.Serializable

@Serializable
data class HandledNode(
    val handled: Boolean = false
)
