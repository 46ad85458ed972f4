package ai.prinolix.editor.share

import app.core.throttle.Event
import app.image.ImageFormat

suspend fun ShareViewModel.saveAsPng()
{
    // Loading is posted first, so observers see it before the save completes.
    pdfState.event = Event(ShareResult.Loading)
    try {
        pdfState.event = Event(ShareResult.Success(editingSession.saveImageToGallery(ImageFormat.PNG)))
    } catch (e: Exception) {
        e.printStackTrace()
        pdfState.event = Event(ShareResult.Failure())
    }
}
