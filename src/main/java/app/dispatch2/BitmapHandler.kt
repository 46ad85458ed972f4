package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import android.graphics.Bitmap

/**
 * The photo is segmented and its mask in place: the GL view draws it.
 */
class BitmapHandler(private val fragment: SkyFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.binding?.glView?.requestRender()
    }
}
