package ai.prinolix.editor.share

import app.core.throttle.Event
import kotlinx.coroutines.CoroutineScope
import media.ImageFormat

suspend fun ShareViewModel.saveAsPng()
{
    // Loading is posted first, so observers see it before the save completes.
    pngSaveState.postValue(Event(ShareResult.Loading))
    try {
        pngSaveState.postValue(Event(ShareResult.Success(editingSession.saveImageToGallery(ImageFormat.PNG))))
    } catch (e: Exception) {
        e.printStackTrace()
        pngSaveState.postValue(Event(ShareResult.Failure()))
    }
}

/**
 * The PNG row's click launches this on the IO dispatcher.
 */
class SaveAsPngCoroutine(private val viewModel: ShareViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveAsPng()
}

/**
 * The PDF row's click below API 29 (no document picker) launches this: the PDF goes to the
 * default location.
 */
class CreatePdfContinuation(private val viewModel: ShareViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.createPdf()
}
