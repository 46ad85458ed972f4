package state

import editor.session.ToneState

/**
 * The sky editor's choices: the sky and the tone with their intensities, and the slider tools'
 * values (null while a tool has not been used).
 */
data class SelectionState(
    val sky: ToneState? = null,
    val tone: ToneState? = null,
    val shift: Int? = null,
    val opacity: Int? = null,
    val details: Int? = null,
    val horizon: Int? = null
)
