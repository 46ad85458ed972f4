/*
 * Chooses an image source from the asset item's source type and loads it into the ImageView
 * through Glide, applying a center crop, rounded corners and a spinning placeholder. A file source
 * first looks for a bundled asset thumbnail and decodes it right away into a Bitmap. If no such
 * thumbnail exists, it uses a remote path string instead. URI and drawable-resource sources go to
 * Glide as they are. Any other source, or a failed decode, returns early and leaves the view's
 * current image in place.
 */
package app.view

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.mirator.skychanger.R
import app.model.AssetItemState
import app.model.AssetItemType
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import asset.FileAssetSource
import sources.DrawableSource
import sources.UriAssetSource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Sets the image for an ImageView based on the provided AssetItemState.
 *
 * @param assetItemState The current state of the asset item.
 * @param imageView The ImageView to set the image on.
 */
suspend fun setAssetItemImage(assetItemState: AssetItemState, imageView: ImageView) {
    // Only EndAsset items get a corner radius, read in pixels from a dimension resource.
    val radius = if (assetItemState.type == AssetItemType.EndAsset) {
        imageView.resources.getDimensionPixelOffset(R.dimen.item_none_radius)
    } else {
        // A radius of 0 is still passed to the rounded corners for every other item type.
        0
    }

    // The scale type is set before any early return, so it changes even when nothing is loaded.
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

    val assetSource = when (val value = assetItemState.asset.source) {
        is FileAssetSource -> {
            val assetManager = imageView.context.assets
            // list may return null. The == true check below treats that the same as the thumbnail
            // being absent.
            val files = assetManager.list(value.localThumbDir)

            if (files?.any { it == value.thumb } == true) {
                var inputStream: InputStream? = null
                try {
                    // An IOException here makes this branch yield null, which leads to an early
                    // return rather than a fallback to the remote path.
                    inputStream = assetManager.open(value.localThumbDir + File.separator + value.thumb)
                    BitmapFactory.decodeStream(inputStream)
                } catch (ioExc: IOException) {
                    ioExc.printStackTrace()
                    null
                } finally {
                    // The stream is closed in finally, so it is released whether decoding succeeds
                    // or throws.
                    inputStream?.close()
                }
            } else {
                value.remoteThumbDir + File.separator + value.thumb
            }
        }

        is UriAssetSource -> {
            value.uri
        }

        is DrawableSource -> {
            value.resId
        }

        else -> null
    }

    // Glide is never called here, so the view keeps whatever image it already had.
    if (assetSource == null) {
        return
    }

    // DATA caches the original fetched data on disk, not the cropped and rounded result.
    val glideRequest = Glide
        .with(imageView.context)
        .asBitmap()
        .load(assetSource)
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    // CenterCrop runs first and the rounding second. All four corners get the same radius, so a 12
    // px radius becomes 12f on each corner.
    val transformedGlideRequest = glideRequest
        .transform(
            // The second transformation uses the radius computed above.
            CenterCrop(), GranularRoundedCorners(radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat())
        )

    // The spinner uses primary_blue, with stroke width and center radius given in pixels.
    val circularProgressDrawable =
        CircularProgressDrawable(imageView.context).apply {
            setColorSchemeColors(
                ResourcesCompat.getColor(
                    imageView.context.resources,
                    R.color.primary_blue, null
                )
            )
            setStrokeWidth(5f)
            setCenterRadius(30f)
            // The spinner is started here so it animates while it is shown as the placeholder.
            start()

        }

    // into starts the load, and the loaded bitmap replaces the placeholder once it is ready.
    transformedGlideRequest
        .placeholder(circularProgressDrawable)
        .into(imageView)
}
