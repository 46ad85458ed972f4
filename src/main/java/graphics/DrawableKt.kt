/*
 * Turns a Drawable into a Bitmap of the given size, which defaults to its intrinsic size. A
 * BitmapDrawable reuses or scales its own bitmap, and any other drawable is drawn onto a new
 * ARGB_8888 canvas.
 */
package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.drawableToBitmap(
    width: Int = this.intrinsicWidth,
    height: Int = this.intrinsicHeight
): Bitmap {
    return if (this is BitmapDrawable) {
        if (this.bitmap != null) {
            // When the sizes match, the drawable's own bitmap object is returned, so the caller
            // shares it with the drawable.
            if ((width == this.bitmap.width) && (height == this.bitmap.height))
                this.bitmap
            else
                Bitmap.createScaledBitmap(this.bitmap, width, height, true)
        } else
            throw IllegalArgumentException("bitmap is null")
    } else {
        val left: Int = this.bounds.left
        val top: Int = this.bounds.top

        val right: Int = this.bounds.right
        val bottom: Int = this.bounds.bottom

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        // The bounds are stretched to the target so the drawing fills the whole bitmap, and are
        // then put back to the saved values.
        setBounds(0, 0, width, height)

        this.draw(canvas)
        setBounds(left, top, right, bottom)
        bitmap
    }
}
