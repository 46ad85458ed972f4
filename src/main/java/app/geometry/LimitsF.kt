/*
 * A float minimum and maximum pair; the constructor does not check their order.
 */
package app.geometry

data class LimitsF(
    val minLimit: Float = 0.1f,
    val maxLimit: Float = 4f
)
