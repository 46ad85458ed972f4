package render

/**
 * Placement of the sky: its centre x and aspect after auto-align, and how far a shift of 0 or 100
 * moves it (in units of its scale).
 */
class SkyLayout {
    var centerX = 0f
    var aspect = 1f
    var shiftRange = 0.5f
}
