package app.solmevia.command

/**
 * What a touch on the GL view does: MOVE moves the sky, DRAW leaves the touch to the brush.
 */
enum class GestureMode {
    MOVE,
    DRAW
}

typealias SkyCommand = GestureMode
