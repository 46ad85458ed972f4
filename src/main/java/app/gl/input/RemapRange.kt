/*
 * Bounds used for remapping; the in bounds default to 0 and 100.
 */
package app.gl.input

data class RemapRange(
    val outMin: Number,
    val outMax: Number,
    val inMin: Number = 0f,
    val inMax: Number = 100f
)
