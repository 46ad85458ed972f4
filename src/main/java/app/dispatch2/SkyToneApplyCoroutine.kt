/*
 * Applies a chosen sky tone. It picks an intensity, puts it in the toolbar and slider state,
 * applies the mask with it, and then stores the item and intensity in the selection state.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyViewModel
import app.effect.metadata.ToneMetadata
import texture.Texture
import app.model.AssetItemState
import editor.session.ToneState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.Logging

class SkyToneApplyCoroutine(
    private val viewModel: SkyViewModel,
    private val toneItem: AssetItemState?,
    private val toneEnabled: Boolean,
    private val editState: Texture?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var currentToneState = viewModel._selectionState.value?.tone
        Logging.forest.logMessage("currentToneState: $currentToneState")
        // The cast requires the item's asset source to be ToneMetadata, so a null item or another
        // source type throws here. For example, with a default of 70, a current intensity of 0 or
        // no tone gives 70, while a current intensity of 40 keeps 40.
        val intensity = ((toneItem?.asset?.source) as ToneMetadata).defaultIntensity
        // Keep the current intensity while it is positive, else use the tone's default
        val toneIntensity =
            if (currentToneState == null || currentToneState.intensity <= 0) intensity
            else currentToneState.intensity
        viewModel._toolbarState.value =
            viewModel._toolbarState.value?.withSliderEnabled(toneEnabled)
        viewModel._sliderState.value =
            viewModel._sliderState.value?.withValue(toneIntensity)
        viewModel.applyMask(
            editState,
            toneEnabled,
            toneIntensity
        )
        // The selection is read again rather than reusing the earlier value, so the stored tone is
        // based on the selection as it stands after applyMask.
        currentToneState = viewModel._selectionState.value?.tone
        if (currentToneState != null) {
            currentToneState = currentToneState.withItem(toneItem, toneIntensity)
        } else {
            currentToneState = ToneState(toneItem, toneIntensity)
        }
        val newState = viewModel._selectionState.value
        // If the selection state is null it stays null, and the built tone is dropped.
        val finalCopy = if (newState != null) newState.copy(tone = currentToneState) else null
        viewModel._selectionState.value =
            finalCopy
    }


    suspend fun run() = coroutineScope { invoke(this) }
}
