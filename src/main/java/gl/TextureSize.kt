/*
 * Gives any Texture a size() extension that delegates to ImageSizes.getSize.
 */
package gl

import app.gl.ImageSizes
import texture.Texture

fun Texture.size() = ImageSizes.getSize(this)
