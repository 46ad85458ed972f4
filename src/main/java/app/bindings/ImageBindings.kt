/*
 * Extension binders for image views: one loads a URI with Glide, and two switch a dark overlay and
 * a view's visibility on a Photo's highlighted flag.
 */
package app.bindings

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import model.Photo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.mirator.skychanger.R

/**
 * Glide decodes the source as a bitmap and center-crops it to fill the view before showing it.
 */
fun ImageView.loadImage(path: Uri) {
    Glide.with(context)
        .asBitmap()
        .load(path)
        .transform(CenterCrop())
        .into(this)
}

fun applyGradientOverlay(imageView: ImageView, item: Photo) {
    // Both gradient stops use the same color, so the overlay is a flat tint; null removes any
    // foreground.
    imageView.foreground = when (item.isHighlighted) {
        true -> GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                imageView.resources.getColor(R.color.black_50opaque, null),
                imageView.resources.getColor(R.color.black_50opaque, null)
            )
        )
        false -> null
    }
}

fun AppCompatImageView.bindVisibility(item: Photo) {
    visibility = when (item.isHighlighted) {
        true -> View.VISIBLE
        // GONE also frees the view's layout space, unlike INVISIBLE.
        false -> View.GONE
    }
}
