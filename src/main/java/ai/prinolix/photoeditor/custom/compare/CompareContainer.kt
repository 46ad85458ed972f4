/*
 * Shows a before/after comparison inside a FrameLayout. Most properties store their value and post
 * a task from app.compare to the view's message queue instead of applying it directly, so they can
 * be set from the constructor before layout. The init block reads both images and the styling from
 * XML attributes and posts them. showCompareBitmap computes a centred fit of a bitmap and posts
 * the offsets to compareView, and onSizeChanged repeats that fit.
 */
package ai.prinolix.photoeditor.custom.compare

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import util.dpToPx
import app.attrs.Styleables
import imaging.BitmapScaler
import app.compare.CompareColorTask
import app.compare.CompareHeightTask
import app.compare.CompareSizeTask
import app.compare.CompareSliderView
import app.compare.FlagTask
import app.compare.LayoutUpdater
import app.compare.MultiTask
import app.compare.SliderListener
import app.compare.TaskDispatcher
import graphics.drawableToBitmap
import kotlin.math.min

class CompareContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField var compareView: CompareSliderView? = null
    /**
     * Only showCompareBitmap reads this. White is treated as the default and leaves the spinner's
     * own tint untouched.
     */
    var progressColor = Color.WHITE

    var showHint = false
        set(value) {
            field = value
            post(FlagTask(this, value, DEFAULT_FLAGS))
        }

    var compareSeekListener: SliderListener? = null
        set(value) {
            field = value
            post(TaskDispatcher(this, value, DEFAULT_FLAGS))
        }

    var textColor = Color.BLACK
        set(value) {
            field = value
            post(CompareColorTask(this, value))
        }

    var compareIconSize = 40.0f
        set(value) {
            // The field keeps the pixel value, while the posted task receives the dp value as it
            // was passed in.
            field = value.dpToPx
            post(CompareSizeTask(this, value))
        }

    var recalculateOnResize: Boolean = true

    var textBeforeAndAfterHeightPercent = 8.0f
        set(value) {
            field = value
            post(CompareHeightTask(this, value, DEFAULT_FLAGS))
        }

    var compareIconHeightPercent = 55.0f
        set(value) {
            field = value
            // This posts the same task as the text-height setter, but with 1 instead of
            // DEFAULT_FLAGS as its last argument.
            post(CompareHeightTask(this, value, 1))
        }

    fun showCompareBitmap(bitmap: Bitmap, isShowProgressLoading: Boolean) {

        val loadingBar: ProgressBar? = if (isShowProgressLoading) {
            ProgressBar(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                if (progressColor != Color.WHITE)
                    indeterminateTintList = ColorStateList.valueOf(progressColor)

                // Inside apply, this is the ProgressBar, which has no addView of its own, so the
                // container's addView adds the spinner centred over the existing children.
                addView(this)
            }
        } else null

        val scaleX: Float = width / (bitmap.width * 1.0f)
        val scaleY: Float = height / (bitmap.height * 1.0f)

        // The smaller ratio fits the whole bitmap inside the view. For example, a 1000x800 view
        // and a 2000x1000 bitmap give scaleX 0.5, scaleY 0.8 and scale 0.5, so the bitmap is drawn
        // at 1000x500 and the offsets below are 0 and (800-500)/2 = 150.
        val scale: Float = min(scaleX, scaleY)

        // Nothing is posted when compareView is null, although a requested spinner has already
        // been added to the container.
        compareView?.let { view ->
            view.post(
                LayoutUpdater(
                    view, this@CompareContainer,
                    loadingBar, (width - bitmap.width * scale) / 2f,
                    (height - bitmap.height * scale) / 2f
                )
            )
        }
    }

    init {
        context?.theme?.obtainStyledAttributes(
            attrs,
            Styleables.compareAttrs,
            DEFAULT_FLAGS,
            DEFAULT_FLAGS
        )?.run {
            try {
                val beforeDrawable = getDrawable(1)
                val afterDrawable = getDrawable(0)

                // Both images are needed. If either attribute is missing, no MultiTask is posted,
                // but the colours and hint below are still read.
                if (beforeDrawable != null && afterDrawable != null) {

                    // Each drawable is rendered at its intrinsic size and then passed to
                    // BitmapScaler.scaleDown with limits of 3000 by 3000.
                    val bitmapBefore: Bitmap =
                        BitmapScaler.scaleDown(
                            beforeDrawable.drawableToBitmap(
                                beforeDrawable.intrinsicWidth,
                                beforeDrawable.intrinsicHeight
                            ), 3000, 3000
                        )

                    val bitmapAfter: Bitmap = BitmapScaler.scaleDown(
                        afterDrawable.drawableToBitmap(
                            afterDrawable.intrinsicWidth,
                            afterDrawable.intrinsicHeight
                        ), 3000, 3000
                    )

                    post(MultiTask(this@CompareContainer, bitmapBefore, bitmapAfter, DEFAULT_FLAGS))
                }
                // These assignments go through the setters, so textColor and showHint post their
                // tasks too; progressColor has no setter.
                textColor = getColor(4, Color.BLACK)
                progressColor = getColor(2, Color.WHITE)

                showHint = getBoolean(3, false)

            } catch (e: Throwable) {
                Log.e("Compare Container", "$e")
            } finally {
                recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        // Returning here skips super.onSizeChanged as well as the recalculation.
        if (!recalculateOnResize) {
            return
        }

        super.onSizeChanged(w, h, oldw, oldh)

        compareView?.run {
            // This refits the after image, without a spinner, using the new width and height.
            showCompareBitmap(afterBitmap, false)
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
