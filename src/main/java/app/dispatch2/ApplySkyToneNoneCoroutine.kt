/*
 * Clears the sky tone. It turns the toolbar slider off, sets the slider to 0, applies the mask
 * with the tone off at intensity 0, and then records the given item with intensity 0 in the
 * selection state.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyViewModel
import texture.Texture
import app.model.AssetItemState
import editor.session.ToneState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ApplySkyToneNoneCoroutine(
    private val viewModel: SkyViewModel,
    private val editState: Texture?,
    private val toneItem: AssetItemState?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._toolbarState.value = viewModel._toolbarState.value?.withSliderEnabled(false)
        viewModel._sliderState.value =
            viewModel._sliderState.value?.withValue(0)
        viewModel.applyMask(
            editState,
            false,
            0
        )
        // If no tone is selected yet, a new ToneState is built. If the selection state itself is
        // null, it stays null and the tone is dropped.
        viewModel._selectionState.value =
            viewModel._selectionState.value?.copy(
                tone = viewModel._selectionState.value?.tone?.withItem(toneItem, 0)
                    ?: ToneState(toneItem, 0)
            )
    }


    suspend fun run() = coroutineScope { invoke(this) }
}
