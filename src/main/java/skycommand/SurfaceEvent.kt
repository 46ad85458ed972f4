package skycommand

/**
 * SURFACE: a tool has been set up and the surface is to show its state.
 */
enum class SurfaceEvent {
    SURFACE
}
