package app.brush

/**
 * What a stroke does to the mask: DRAW adds to it, ERASE removes from it, NONE leaves it alone.
 */
enum class BrushMode {
    DRAW,
    ERASE,
    NONE
}
