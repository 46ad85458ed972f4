package render

import android.graphics.Bitmap
import app.geometry.Size

/**
 * Renders the edit at full size through the GL view's renderer, which the background renderer
 * holds once the screen has bound it.
 */
class FinalRenderer(private val backgroundRenderer: BackgroundRenderer) {

    /**
     * The edit as a bitmap of size, or null while no GL renderer draws it.
     */
    suspend fun render(size: Size): Bitmap? = backgroundRenderer.renderer?.renderer?.let {
        // The read-back runs in the next frame: the request reaches the view after it is posted.
        backgroundRenderer.requestRender()
        it.getEditingResult(size)
    }
}
