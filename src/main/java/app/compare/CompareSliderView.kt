/*
 * Shows a before/after image comparison split by a draggable vertical divider. The before bitmap
 * is drawn scaled to fit the view. The after bitmap is copied into an offscreen composite, the
 * part left of the reveal point is erased, and the composite is drawn on top, so the before image
 * shows to the left of the divider. onSizeChanged builds the fit-and-center matrix, the on-screen
 * image rectangle, the text offsets and the divider gradient. Touches near the divider drag it,
 * update sliderFraction and revealFraction, and report percentages to the optional listener.
 */
package app.compare

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.mirator.skychanger.R

import util.dpToPx
import kotlin.math.roundToInt

/**
 * afterBitmap sets the composite buffer size and the fit scale. beforeBitmap is drawn with an
 * extra scale so that an image of a different pixel width covers the same area.
 */
class CompareSliderView(
    context: Context,
    private val beforeBitmap: Bitmap,
    internal val afterBitmap: Bitmap
) : View(context) {

    /**
     * Offsets of the text baselines inside the label and hint bitmaps. They stay 0 until
     * onSizeChanged computes them.
     */
    private var beforeLabelX: Float = 0f
    private var beforeLabelY: Float = 0f
    private var afterLabelX: Float = 0f
    private var afterLabelY: Float = 0f
    private var hintTextX: Float = 0f
    private var hintTextY: Float = 0f

    // Interpolation fractions for the slider position and reveal amount.
    private var sliderFraction: Float = 0.5f
    /**
     * revealFraction is a fraction of afterBitmap's width, while sliderFraction is a fraction of
     * the view width. They differ whenever the image does not fill the view horizontally.
     */
    private var revealFraction: Float = 0.5f

    // ── Handle ───────────────────────────────────────────────────────────────────
    private var handleSize = 40.dpToPx()

    /**
     * Rebuilds handleBitmap at the new size and redraws. hintPos, which depends on the handle
     * height, is set only in onSizeChanged.
     */
    internal fun setHandleSize(size: Float) {
        handleSize = size

        // Regenerate
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_compare_slider)!!

        // The size is rounded to whole pixels, so 40.4 gives a 40x40 bitmap.
        handleBitmap = drawable.toBitmap(
            handleSize.roundToInt(),
            handleSize.roundToInt()
        )

        invalidate()
    }

    /**
     * ### Label text
     */
    private val labelPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF000000")
        textSize = 16f.dpToPx()
    }

    /**
     * Both the Before and After text share labelPaint, so this recolors both.
     */
    internal fun setTextColor(color: Int) {
        labelPaint.color = color
        invalidate()
    }

    /**
     * ### Hint
     */
    private val hintPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#000000")
        textSize = 14f.dpToPx()
        typeface = ResourcesCompat.getFont(
            context,
            R.font.gilroy_bold
        )
    }

    private val labelBgPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#991E1E1E")
        // Setting alpha after color replaces the color's own alpha. labelBgPaint is only passed to
        // drawBitmap, where only this alpha affects the result.
        alpha = 178 // 255 * 0.7
    }

    private var showHint = false

    internal fun setShowHint(show: Boolean) {
        showHint = show
        invalidate()
    }

    /**
     * Receives the slider position as a percentage from 0 to 100 on touch down, move and release.
     */
    internal var compareSeekListener: SliderListener? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Vertical position of the handle, as a percentage of the view height
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal var handleHeightPercent = 45f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Vertical position of the before/after labels, as a percentage of the view height
     */
    internal var textBeforeAndAfterHeightPercent = 8f
        set(value) {
            field = value
            invalidate()
        }

    private val clearPaint = Paint().apply {
        // CLEAR turns covered pixels of the composite fully transparent, which lets the before
        // image show through.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E5E5E5")
        // Half of this width also separates each label from the divider line in onDraw.
        strokeWidth = 2f.dpToPx()
    }

    // ── Hint and handle bitmaps ──────────────────────────────────────────────────
    private val hintBitmap: Bitmap = run {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_hint)!!

        drawable.toBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
    }
    private var handleBitmap: Bitmap = run {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_compare_slider)!!

        drawable.toBitmap(
            handleSize.roundToInt(),
            handleSize.roundToInt()
        )
    }

    // before label
    // width: 76dp, height: 32dp
    private val beforeLabelBitmap: Bitmap = run {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.bg_text_before_premium)!!

        drawable.toBitmap(
            76.dpToPx().toInt(),
            32.dpToPx().toInt()
        )
    }

    // after label
    // width: 76dp, height: 32dp
    private val afterLabelBitmap: Bitmap = run {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.bg_text_after_premium)!!

        drawable.toBitmap(
            76.dpToPx().toInt(),
            32.dpToPx().toInt()
        )
    }

    /**
     * fitScale is the fit-to-view scale. imageMatrix maps afterBitmap pixels to view coordinates,
     * and tempMatrix is scratch space for drawing beforeBitmap.
     */
    private var fitScale = 1f
    private val imageMatrix = Matrix()
    private val savedMatrix = Matrix()
    private val tempMatrix = Matrix()

    /**
     * Ratio of after width to before width. Example: 2000 over 1000 gives 2, so the before image
     * is drawn twice as large to line up.
     */
    private var imageScale = 1f

    private val matrixValues = FloatArray(9)

    private val mappedRect = RectF()

    private val imageRect = RectF()

    // Position for the Label left bound
    private val beforeLabelPos = PointF()
    // Position for the Label right bound
    private val afterLabelPos = PointF()

    // Top-left position of the hint bitmap
    private val hintPos = PointF()

    /**
     * Divides the matrix x scale by fitScale and returns how much wider and taller the image is on
     * screen than at the fit scale. Example: bitmap width 1000, fitScale 0.5, x scale 0.75 gives
     * (1500 - 1000) * 0.5 = 250. With the matrix set in onSizeChanged, the result is (0, 0).
     */
    private fun getExtraDimensions(): Pair<Float, Float> {
        imageMatrix.getValues(matrixValues)
        val effectiveScale = matrixValues[Matrix.MSCALE_X] / fitScale

        val viewWidth = afterBitmap.width.toFloat()
        val viewHeight = afterBitmap.height.toFloat()
        return Pair(
            (viewWidth * effectiveScale - viewWidth) * fitScale,
            (viewHeight * effectiveScale - viewHeight) * fitScale
        )
    }

    /**
     * In afterBitmap pixel coordinates at full height. onDraw only moves the right edge.
     */
    private val revealRect = RectF(0f, 0f, afterBitmap.width.toFloat(), afterBitmap.height.toFloat())
    private val compositeBitmap: Bitmap

    init {
        // Created once with afterBitmap's size and config, then reused by every draw.
        compositeBitmap =
            Bitmap.createBitmap(afterBitmap.width, afterBitmap.height, afterBitmap.config)
    }

    /**
     * Draw order sets the layering. The before image and before label go first, so the composite
     * covers the label wherever after pixels remain. The divider, hint, handle and after label
     * follow on top.
     */
    override fun onDraw(canvas: Canvas) {
        // Keep label fixed to its calculated slider position (not tied to canvas matrix).
        beforeLabelPos.set(
            sliderFraction * width - beforeLabelBitmap.width - dividerPaint.strokeWidth / 2f,
            (textBeforeAndAfterHeightPercent / 100) * height
        )
        // Example: width 1000, fraction 0.5, label 200 px, stroke 6 px. The before label starts at
        // 297 and the after label at 503, so both flank the line.
        afterLabelPos.set(
            sliderFraction * width + dividerPaint.strokeWidth / 2f,
            (textBeforeAndAfterHeightPercent / 100) * height
        )

        // Update clear rect based on reveal fraction
        revealRect.right = revealFraction * afterBitmap.width

        // cx and cy are the view position of the bitmap's top-left corner. Scaling about that
        // point keeps the before image's corner aligned with the after image's corner.
        imageMatrix.getValues(matrixValues)
        val cx = matrixValues[Matrix.MTRANS_X]
        val cy = matrixValues[Matrix.MTRANS_Y]
        tempMatrix.set(imageMatrix)
        tempMatrix.postScale(imageScale, imageScale, cx, cy)
        canvas.drawBitmap(beforeBitmap, tempMatrix, null)

        // Render afterBitmap into compositeBitmap with reveal
        val compositeCanvas = Canvas(compositeBitmap)
        // Each frame draws afterBitmap over the composite again before clearing columns 0 to
        // revealRect.right.
        compositeCanvas.drawBitmap(afterBitmap, 0f, 0f, null)
        compositeCanvas.drawRect(revealRect, clearPaint)

        canvas.drawBitmap(beforeLabelBitmap, beforeLabelPos.x, beforeLabelPos.y, labelBgPaint)
        canvas.drawText(
            "Before",
            beforeLabelPos.x + beforeLabelX,
            beforeLabelPos.y + beforeLabelY,
            labelPaint
        )
        // Uses imageMatrix without imageScale because the composite has afterBitmap's size.
        canvas.drawBitmap(compositeBitmap, imageMatrix, null)

        // Spans the full view height at a fraction of the view width, not of the image. The
        // gradient shader fades both ends.
        canvas.drawLine(
            sliderFraction * width, 0f,
            sliderFraction * width, height.toFloat(),
            dividerPaint
        )

        // Any ACTION_DOWN sets showHint to false, so the hint disappears on the first touch.
        if (showHint) {
            canvas.drawBitmap(hintBitmap, hintPos.x, hintPos.y, null)
            canvas.drawText(
                "Move Slider",
                hintPos.x + hintTextX,
                hintPos.y + hintTextY,
                hintPaint
            )
        }
        // Centers the handle horizontally on the divider. Its top edge sits at handleHeightPercent
        // of the height.
        canvas.drawBitmap(
            handleBitmap,
            sliderFraction * width - handleBitmap.width / 2f,
            (handleHeightPercent / 100) * height,
            null
        )

        // Drawn last, so the after label sits above the composite.
        canvas.drawBitmap(afterLabelBitmap, afterLabelPos.x, afterLabelPos.y, labelBgPaint)
        canvas.drawText(
            "After",
            afterLabelPos.x + afterLabelX,
            afterLabelPos.y + afterLabelY,
            labelPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Computed before fitScale so that onDraw can apply it on top of imageMatrix.
        imageScale = afterBitmap.width.toFloat() / beforeBitmap.width

        imageMatrix.reset()
        // The smaller ratio keeps the whole image visible. Example: a 1080x1920 view with a
        // 2000x1000 bitmap gives min(0.54, 1.92) = 0.54, an image of 1080x540, and a translation
        // of (0, 690).
        fitScale = minOf(width / (afterBitmap.width * 1f), height / (afterBitmap.height * 1f))
        imageMatrix.postScale(fitScale, fitScale)
        imageMatrix.postTranslate(
            (width - afterBitmap.width * fitScale) / 2f,
            (height - afterBitmap.height * fitScale) / 2f
        )

        savedMatrix.set(imageMatrix)

        imageRect.set(0f, 0f, afterBitmap.width.toFloat(), afterBitmap.height.toFloat())
        // imageRect now holds the image's on-screen bounds, 0,690,1080,1230 in the example. The
        // touch handler uses it to map the slider onto the image.
        imageMatrix.mapRect(imageRect)

        mappedRect.set(imageRect)

        // onDraw overwrites both label positions before every draw, so these values apply only
        // until the first draw.
        beforeLabelPos.set(
            sliderFraction * width - beforeLabelBitmap.width,
            (textBeforeAndAfterHeightPercent / 100) * height
        )
        afterLabelPos.set(
            width - afterLabelBitmap.width.toFloat(),
            (textBeforeAndAfterHeightPercent / 100) * height
        )

        // Centered horizontally in the view, 2dp below the bottom of the handle.
        hintPos.set(
            width * 0.5f - hintBitmap.width / 2f,
            handleHeightPercent / 100 * height + handleBitmap.height + 2.dpToPx()
        )

        // Calculate bounds for centering text in each label
        val beforeBounds = Rect()
        val afterBounds = Rect()
        val hintBounds = Rect()
        labelPaint.getTextBounds("Before", 0, "Before".length, beforeBounds)
        labelPaint.getTextBounds("After", 0, "After".length, afterBounds)
        hintPaint.getTextBounds("Move Slider", 0, "Move Slider".length, hintBounds)

        // Calculate and store X and Y offsets for centered text
        this.beforeLabelX = (beforeLabelBitmap.width - beforeBounds.width()) / 2f
        this.beforeLabelY =
            beforeLabelBitmap.height / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f
        this.afterLabelX = (afterLabelBitmap.width - afterBounds.width()) / 2f
        this.afterLabelY =
            afterLabelBitmap.height / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f
        this.hintTextX = (hintBitmap.width - hintBounds.width()) / 2f
        // Centers the measured bounds, moves down to their bottom, then adds 20% of their height
        // truncated to an int. Example: bitmap 100, bounds 30 gives 35 + 30 + 6 = 71.
        this.hintTextY = (hintBitmap.height - hintBounds.height()) / 2f + hintBounds.height() +
                (hintBounds.height() * 0.2).toInt()

        // fading edge vertical linear
        dividerPaint.shader = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#89FFFFFF"),
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#89FFFFFF"),
                Color.parseColor("#00FFFFFF")
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }

    private val touchDownPoint = PointF()
    private val startMapped = PointF()

    // 1 = idle, 4 = dragging the slider
    private var touchState = 1

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Fires on every press, even when the touch is too far from the divider to start a
                // drag.
                compareSeekListener?.onProgressStarted(100f * sliderFraction)
                // Example: width 1000, divider at 0.5. A touch at x 560 differs by 0.06 and starts
                // a drag, while one at 620 differs by 0.12 and does not.
                val dx = event.x
                // Start dragging only when touching near the divider
                if (Math.abs(dx / width - sliderFraction) < 0.1f) {
                    touchState = 4
                } else {
                    touchState = 1
                }

                savedMatrix.set(imageMatrix)
                touchDownPoint.set(event.x, event.y)
                showHint = false
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchState == 4) {
                    // Clamps the finger position to 0..1 of the view width, so dragging off either
                    // edge pins the divider there.
                    val position = Math.max(Math.min(event.x / width, 1f), 0f)
                    sliderFraction = position
                    // Invoke seek listener with current position as a percentage
                    compareSeekListener?.onProgressChanged(100f * sliderFraction)

                    // Map the slider position onto the image's horizontal extent
                    val left = imageRect.left / width
                    val right = imageRect.right / width
                    var reveal = 0f
                    // If the image has zero on-screen width, left equals right and reveal stays 0.
                    // Reveal is not clamped, so a slider outside the image gives values below 0 or
                    // above 1.
                    if (left != right) {
                        // These evaluate to 0 and 1, so valueRange is 1 and orientation is false.
                        val min = Math.min(0f, 1f)
                        val max = StrictMath.max(0f, 1f)
                        val orientation: Boolean = min != 0f

                        val rangeMin = Math.min(left, right)
                        val rangeMax = StrictMath.max(left, right)
                        val flipped: Boolean = rangeMin != left
                        val range = rangeMax - rangeMin
                        val valueRange = max - min
                        var indicatorPositionValue = (sliderFraction - rangeMin) * valueRange / range

                        // When flipped, the position is measured from the larger end of the range
                        // instead.
                        if (flipped) {
                            indicatorPositionValue = (rangeMax - sliderFraction) * valueRange / range
                        }
                        // When left < right, flipped is false and reveal = (sliderFraction - left) /
                        // (right - left), the divider's place within the image. Example: an image
                        // spanning 0.1 to 0.9 gives reveal 0 with the slider at 0.1 and 0.5 at 0.5.
                        reveal = min + indicatorPositionValue
                        if (orientation) {
                            reveal = max - indicatorPositionValue
                        }
                    }
                    // onDraw multiplies this by afterBitmap.width to get the right edge of the
                    // cleared area.
                    revealFraction = reveal
                }

                // Redraws on every move, even when no drag is active.
                invalidate()
                return true
            }

            // A cancel also reports onProgressEnded, with the last slider position.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Call released listener once the user stops interacting
                compareSeekListener?.onProgressEnded(sliderFraction * 100)

                // Up and cancel (a parent taking the gesture) reset the state. Other actions fall
                // through and return false.
                touchState = 1
                invalidate()
                return true
            }
        }
        return false
    }
}
