/*
 * Routes a finished FeatureRequest by its asset metadata and result type. A downloaded remote
 * asset only fires a navigation event. ARGB, RGB and Texture results become a decoded bitmap, a
 * processed bitmap or a blank texture, which a coroutine on the main dispatcher then applies.
 */
package app.dispatch2

import ai.prinolix.editor.listing.model.metadata.RemoteAssetSource
import ai.prinolix.solmevia.ui.SkyViewModel
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import texture.Texture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import skymodel.FeatureRequest
import skymodel.FeatureResult

class FeatureRequestHandler(val request: FeatureRequest, val viewModel: SkyViewModel) {
    fun run() {
        // Branches are tried top to bottom, so a downloaded remote asset wins even when a result
        // is attached; a result of none of the three types does nothing.
        when {
            (request.item.asset.metadata as? RemoteAssetSource)?.isDownloaded() == true -> {
                viewModel.navigationData.value = app.core.throttle.Event(Unit)
            }
            request.result is FeatureResult.Argb -> {
                if (request.item.asset.metadata is app.effect.metadata.SkyMetadata) {
                    // If decode yields null, the also block is skipped and nothing is applied.
                    request.result.image.decode(Bitmap.Config.ARGB_8888)?.also {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            ApplySkyCoroutine(viewModel, request.item, it).run()
                        }
                    }
                }
            }
            request.result is FeatureResult.Rgb -> {
                if (request.item.asset.metadata is app.effect.metadata.ToneMetadata) {
                    request.result.image.decode(Bitmap.Config.RGB_565)?.also { it ->
                        val processedImage = viewModel.bitmapProcessor.process(it)
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            SkyToneApplyCoroutine(viewModel, request.item, true, processedImage).run()
                        }
                    }
                }
            }
            request.result is FeatureResult.Texture -> {
                // The blank texture takes its size from bitmapProcessor's width and height.
                val dummyBitmap = viewModel.bitmapProcessor.let {
                    Texture.Blank(it.width, it.height, Bitmap.Config.RGB_565)
                }
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    ApplySkyToneNoneCoroutine(viewModel, dummyBitmap, request.item).run()
                }
            }
        }

    }
}
