package state

/**
 * What the editor shows: the photo is being prepared, the edit is on screen, or preparing failed.
 */
enum class EditorState {
    LOADING,
    READY,
    FAILED
}
