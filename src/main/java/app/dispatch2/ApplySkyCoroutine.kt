package app.dispatch2

import ai.prinolix.solmevia.ui.SkyViewModel
import android.graphics.Bitmap
import app.effect.metadata.SkyMetadata
import app.model.AssetItemState
import editor.session.ToneState
import texture.Texture

/**
 * Applies a chosen sky: its image becomes the sky texture at the current sky intensity (the sky's
 * default while none is set), the slider is enabled, and the choice is stored in the selection.
 */
class ApplySkyCoroutine(
    private val viewModel: SkyViewModel,
    private val skyItem: AssetItemState,
    private val skyImage: Bitmap
) {
    suspend fun run() {
        val metadata = skyItem.asset.metadata as SkyMetadata
        val currentSkyState = viewModel._selectionState.value?.sky
        val intensity =
            if (currentSkyState == null || currentSkyState.intensity <= 0) metadata.defaultIntensity
            else currentSkyState.intensity
        viewModel._toolbarState.value = viewModel._toolbarState.value?.withSliderEnabled(true)
        viewModel._sliderState.value = viewModel._sliderState.value?.withValue(intensity)
        val texture = Texture.FromBitmap(viewModel.graph.context, viewModel.graph.memory, skyImage)
        viewModel.applyTexture(texture, metadata.is3d, intensity)
        val skyState = currentSkyState?.withItem(skyItem, intensity) ?: ToneState(skyItem, intensity)
        viewModel._selectionState.value = viewModel._selectionState.value?.copy(sky = skyState)
    }
}
