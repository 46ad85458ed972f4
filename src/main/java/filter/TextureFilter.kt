package filter

import app.geometry.Size
import app.gl.GlTextures
import app.gl.ResolutionPicker
import util.PixelUtils
import pipeline.Filter
import kotlin.math.max

/**
 * Root of all filters which needs to modify texture in some way.
 *
 * This class is mainly useful to encapsulate texture references
 * that can be used as input or output for filters.
 */
public abstract class TextureFilter(
    val downscaleEnabled: Boolean
) : Filter {
    public var skipPosition: Boolean = false
    public var textureId: Int = -1
        protected set
    public var scaledTextureId: Int = -1
        protected set
    public var scaleFactor: Int = 1
        protected set
    public var size: Size = Size(0, 0)
        private set

    public override fun getTextureId(scaled: Boolean): Int
            = if (downscaleEnabled && scaled) scaledTextureId else textureId

    override suspend fun prepareForSize(size: Size) {
        this.size = size
        // Textures are created only once. A later call with a new size updates size but keeps the
        // textures at their first dimensions until the ids are reset to -1.
        if (textureId == -1) {
            textureId = GlTextures.createEmptyTexture(size.width, size.height)
            if (downscaleEnabled) {
                val compressedScaleFactor = ResolutionPicker.maxResolutionFor(4000)
                // For example, if compressedScaleFactor is 2000 and the longer side is 4000, then
                // 4 / (2000 / 4000) = 8. Results below 1 clamp to 1, so the texture is never
                // upscaled.
                val scaleFactor = max(1f, 4 / (compressedScaleFactor.toFloat() / this.size.longerSide()))
                this.scaleFactor = PixelUtils.roundToScale(scaleFactor)
                // Integer division floors odd sizes, for example 1001 / 2 = 500.
                scaledTextureId = GlTextures.createEmptyTexture(size.width / this.scaleFactor, size.height / this.scaleFactor)
            }
        }
    }

    public override suspend fun onSurfaceDimensionsChanged(dimensions: Size) {
        // optional hook for implementations
    }
}
