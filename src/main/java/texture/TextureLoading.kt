package texture

import android.graphics.Bitmap
import app.gl.GlTextures

/**
 * Uploads this bitmap into textureId, or into a new texture when textureId is -1; returns the id.
 */
fun Bitmap.loadClampedTexture(textureId: Int) = GlTextures.loadClampedTexture(this, textureId)
