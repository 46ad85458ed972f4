/*
 * Reports a texture source's pixel size: bitmaps give their own, resources are probed for bounds
 * only, and content textures always throw.
 */
package app.gl

import android.graphics.BitmapFactory
import app.geometry.Size
import texture.Texture

object ImageSizes {

    fun getSize(texture: Texture): Size {
        return when (texture) {
            is Texture.BitmapTexture -> {
                Size(texture.bitmap.width, texture.bitmap.height)
            }
            is Texture.ContentTexture -> {
                // no context is available to read the bounds of a content texture
                throw NullPointerException("context")
            }
            is Texture.ResourceTexture -> {
                val context = texture.context
                val resource = texture.resource
                val options = BitmapFactory.Options().apply {
                    // Bounds-only decoding returns no bitmap and fills just outWidth and
                    // outHeight, which stay -1 if the resource cannot be decoded.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeResource(context.resources, resource, options)
                Size(options.outWidth, options.outHeight)
            }
        }
    }
}
