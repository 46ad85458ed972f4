package app.glrender

/**
 * PLACEHOLDER shows the placeholder image while the edit is prepared; ACTUAL shows the edit.
 */
enum class RenderMode {
    PLACEHOLDER,
    ACTUAL
}
