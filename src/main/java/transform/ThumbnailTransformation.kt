/*
 * A Glide bitmap transformation that delegates to centerCrop and carries a fixed ID, so Glide's
 * caches treat every instance as one transformation.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops an image to fill the thumbnail's size, keeping its centre. */
class ThumbnailTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk cache key is the ID's bytes; changing ID leaves thumbnails cached under the old
        // key unused.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    /**
     * equals and hashCode both depend only on the class and ID, so any two instances match as
     * memory cache keys.
     */
    override fun equals(other: Any?): Boolean = other is ThumbnailTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "transform.ThumbnailTransformation"
    }
}
