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
    // Initializes the radius value for the end asset item.
    val radius = if (assetItemState.type == AssetItemType.EndAsset) {
        // Only EndAsset items get a corner radius. getDimensionPixelOffset truncates the dimension
        // to whole pixels.
        imageView.resources.getDimensionPixelOffset(R.dimen.item_none_radius)
    } else {
        // A radius of 0 is still passed to the rounded corners for every other item type.
        0
    }

    // Sets the scale type of the ImageView to CENTER_CROP.
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

    // Gets the image model from the asset source.
    val assetSource = when (val value = assetItemState.asset.source) {
        is FileAssetSource -> {
            // Retrieves the AssetManager from the context and lists the files in the directory.
            val assetManager = imageView.context.assets
            // list can return null. The "== true" below treats that as not found and falls back to
            // the directory path.
            val files = assetManager.list(value.localThumbDir)

            // Checks if the file exists in the assets directory.
            if (files?.any { it == value.thumb } == true) {
                // Declares a nullable InputStream.
                var inputStream: InputStream? = null
                // The value of this try, including its catch, becomes assetSource.
                try {
                    // Opens the input stream for the asset file and decodes it into a Bitmap.
                    inputStream = assetManager.open(value.localThumbDir + File.separator + value.thumb)
                    // decodeStream returns null for data it cannot decode. That null reaches the
                    // check below and nothing is loaded. The bitmap is fully decoded before
                    // finally closes the stream.
                    BitmapFactory.decodeStream(inputStream)
                } catch (ioExc: IOException) {
                    // Prints the stack trace of the exception.
                    ioExc.printStackTrace()
                    null
                } finally {
                    // Closes the input stream if it was opened.
                    inputStream?.close()
                }
            } else {
                // Constructs the file path using the source's directory and the file name.
                value.remoteThumbDir + File.separator + value.thumb
            }
        }

        is UriAssetSource -> {
            // Assigns the URI source to the asset source variable.
            value.uri
        }

        is DrawableSource -> {
            // Assigns the resource ID to the asset source variable.
            value.resId
        }

        else -> null
    }

    // Returns if the asset source is null.
    if (assetSource == null) {
        // The view keeps its current image here. Only the scale type has already been changed.
        return
    }

    // Builds the Glide request for the asset source.
    val glideRequest = Glide
        .with(imageView.context)
        .asBitmap()
        .load(assetSource)
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    // Applies the transformations to the image.
    val transformedGlideRequest = glideRequest
        .transform(
            // The second transformation uses the radius computed above.
            CenterCrop(), GranularRoundedCorners(radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat())
        )

    // Creates a CircularProgressDrawable for the placeholder.
    val circularProgressDrawable =
        CircularProgressDrawable(imageView.context).apply {
            // Sets the color of the drawable.
            setColorSchemeColors(
                ResourcesCompat.getColor(
                    imageView.context.resources,
                    R.color.primary_blue, null
                )
            )
            //  Sets the stroke width of the drawable.
            setStrokeWidth(5f)
            //  Sets the center radius of the drawable.
            setCenterRadius(30f)
            //  Starts the drawable.
            start()

        }

    // Sets the placeholder for the Glide request.
    transformedGlideRequest
        .placeholder(circularProgressDrawable)
        .into(imageView)
}
