/*
 * Paints brush strokes straight into a mask bitmap from touch events, converting each view-space
 * touch point into bitmap pixels from the fitted layout, the zoom scale and the scroll. The fit
 * made in init or updateLayout sets the offsets, the scales and a base stroke width, which
 * startStroke then adjusts for zoom. The painter begins paused, so callers need start() before
 * startStroke, then repeated moveStroke calls and endStroke. Each drawn segment calls
 * onMaskChanged, and the listener hears when a stroke first moves and when it finishes.
 */
package app.brush

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import app.base.CommonUtils
import app.effect.BitmapListener
import util.dpToPx
import app.extensions.pointF
import app.geometry.Size
import app.zoom.ZoomController
import kotlin.math.abs
import kotlin.math.max

class MaskPainter(
    private val maskBitmap: Bitmap,
    layoutSize: Size,
    private val zoomController: ZoomController,
    private val listener: BitmapListener?,
    drawConfig: BrushConfigs,
    eraseConfig: BrushConfigs,
    private val onMaskChanged: (Bitmap) -> Unit
) : BrushPainter {

    /**
     * Starts true, so nothing draws until start() is called; pause() and start() also switch the
     * zoom gestures off and on.
     */
    override var isPaused = true
        private set
    /**
     * Set by endStroke and cleared by startStroke; while it is true, moveStroke ignores events.
     */
    private var isFinished = false
    private var hasMoved = false

    private val maskSize = Size(maskBitmap.width, maskBitmap.height)
    private val canvas: Canvas = Canvas(maskBitmap)

    private val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(drawConfig.porterDuffMode)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = drawConfig.color
    }
    private val erasePaint = Paint().apply {
        xfermode = PorterDuffXfermode(eraseConfig.porterDuffMode)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = eraseConfig.color
    }

    /**
     * Null at the start of each stroke, so the first mapped point only seeds the line and draws
     * nothing.
     */
    private var lastPoint: PointF? = null
    private var touchStart: PointF = PointF(-1f, -1f)

    /**
     * Stroke width is a percent of the zoom-adjusted base width, and the blur radius is a percent
     * of that width.
     */
    private var sizePercent: Float = 90f
    private var blurPercent: Float = 50f

    private var mode = BrushMode.DRAW
    private var scaledWidth: Int = 0
    private var scaledHeight: Int = 0
    private var xOffset: Int = 0
    private var yOffset: Int = 0
    /**
     * Brush width in mask pixels: 24f.dpToPx times the number of mask pixels per view pixel.
     */
    private var baseStrokeWidth = 0f
    /**
     * Share of the layout width and height that the fitted mask covers; after fitting, one of the
     * two is always 1.
     */
    private var widthScale: Float = 0f
    private var heightScale: Float = 0f

    init {
        // Fit the mask into the layout keeping its aspect ratio, centred on the other axis
        if (maskSize.inverseAspectRatio() > layoutSize.inverseAspectRatio()) {
            scaledWidth = layoutSize.width
            scaledHeight = (maskSize.aspectRatio() * scaledWidth).toInt()
            xOffset = 0
            // Centres the mask vertically: for a layout 1000 high and a scaledHeight of 600,
            // yOffset is 200.
            yOffset = (((layoutSize.height - scaledHeight).toFloat()) / 2.0f).toInt()

            val newScale = maskBitmap.width / scaledWidth.toFloat()
            // newScale is mask pixels per view pixel; a mask 2000 wide fitted to a width of 1000
            // gives 2, so the base width is twice 24f.dpToPx.
            baseStrokeWidth = 24f.dpToPx * newScale
        } else {
            scaledHeight = layoutSize.height
            scaledWidth = (maskSize.inverseAspectRatio() * scaledHeight).toInt()
            xOffset = (((layoutSize.width - scaledWidth).toFloat()) / 2.0f).toInt()
            yOffset = 0

            val newScale = maskBitmap.height / scaledHeight.toFloat()
            baseStrokeWidth = 24f.dpToPx * newScale
        }

        maskPaint.strokeWidth = baseStrokeWidth
        erasePaint.strokeWidth = baseStrokeWidth

        widthScale = scaledWidth.toFloat() / layoutSize.width
        heightScale = scaledHeight.toFloat() / layoutSize.height
    }

    override fun endStroke() {
        // The listener hears about a finished stroke only while the painter is running, but
        // isFinished is set even when paused.
        if (!isPaused) {
            listener?.onStrokeFinished(maskBitmap)
        }
        isFinished = true
    }

    override fun startStroke(event: MotionEvent) {
        lastPoint = null
        isFinished = false
        hasMoved = false
        touchStart = event.pointF

        // Dividing by the zoom keeps the on-screen width steady: a base of 60 at zoom 2 and size
        // 90% gives 27, and a blur radius of 13.5.
        val newStrokeWidth = (baseStrokeWidth / zoomController.scale) * sizePercent / 100f
        maskPaint.strokeWidth = newStrokeWidth
        erasePaint.strokeWidth = newStrokeWidth
        // The 0.01 floor keeps the blur radius positive when the width or blurPercent is zero.
        maskPaint.maskFilter =
            BlurMaskFilter(max((blurPercent * newStrokeWidth / 100f), 0.01f), BlurMaskFilter.Blur.NORMAL)
        erasePaint.maskFilter =
            BlurMaskFilter(max((newStrokeWidth * blurPercent / 100f), 0.01f), BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * Repeats the fit from init for a new layout; both paints go back to the base width until the
     * next startStroke rescales them.
     */
    override fun updateLayout(layoutSize: Size) {
        if (maskSize.inverseAspectRatio() > layoutSize.inverseAspectRatio()) {
            scaledWidth = layoutSize.width
            scaledHeight = (maskSize.aspectRatio() * scaledWidth).toInt()
            xOffset = 0
            yOffset = (((layoutSize.height - scaledHeight).toFloat()) / 2.0f).toInt()

            val newScale = maskBitmap.width / scaledWidth.toFloat()
            baseStrokeWidth = 24f.dpToPx * newScale
        } else {
            scaledHeight = layoutSize.height
            scaledWidth = (maskSize.inverseAspectRatio() * scaledHeight).toInt()
            xOffset = (((layoutSize.width - scaledWidth).toFloat()) / 2.0f).toInt()
            yOffset = 0

            val newScale = maskBitmap.height / scaledHeight.toFloat()
            baseStrokeWidth = 24f.dpToPx * newScale
        }

        maskPaint.strokeWidth = baseStrokeWidth
        erasePaint.strokeWidth = baseStrokeWidth

        widthScale = scaledWidth.toFloat() / layoutSize.width
        heightScale = scaledHeight.toFloat() / layoutSize.height
    }

    override fun moveStroke(event: MotionEvent) {
        if (isPaused || isFinished) return

        // Ignore small jitter until the finger has really moved
        if (!hasMoved) {
            val dx = abs(touchStart.x - event.x)
            val dy = abs(touchStart.y - event.y)
            // onStrokeStarted fires at most once per stroke, on the first move beyond 2dp.
            if (dx > 2.dpToPx || dy > 2.dpToPx) {
                hasMoved = true
                if (!isPaused) listener?.onStrokeStarted(maskBitmap)
            }
            if (!hasMoved) return
        }

        // Map the touch point from view space into mask bitmap space, taking zoom and scroll into account
        val point = event.pointF.apply {
            x -= xOffset
            y -= yOffset
            x -= CommonUtils.remapValue(
                zoomController.scrollX(),
                0f, widthScale * 2f,
                0f, scaledWidth * zoomController.scale
            )
            y += CommonUtils.remapValue(
                zoomController.scrollY(),
                0f, heightScale * 2f,
                0f, scaledHeight * zoomController.scale
            )
            // At zoom 2 the inset is (1 - 1/2)/2 = 0.25 of the width on each side, so
            // 0..scaledWidth maps onto 0.25..0.75 of the bitmap width; at zoom 1 it spans the
            // whole width.
            x = CommonUtils.remapValue(
                x,
                0f, scaledWidth.toFloat(),
                0f + ((1f - 1f / zoomController.scale) / 2f) * maskBitmap.width,
                maskBitmap.width - ((1f - 1f / zoomController.scale) / 2f) * maskBitmap.width
            )
            y = CommonUtils.remapValue(
                y,
                0f, scaledHeight.toFloat(),
                0f + ((1f - 1f / zoomController.scale) / 2f) * maskBitmap.height,
                maskBitmap.height - ((1f - 1f / zoomController.scale) / 2f) * maskBitmap.height
            )
        }

        // The paint is chosen for each segment, so a setMode call takes effect on the next segment
        // of a stroke already under way.
        lastPoint?.also {
            canvas.drawLine(
                it.x,
                it.y,
                point.x,
                point.y,
                if (mode == BrushMode.DRAW) maskPaint
                else erasePaint
            )
            onMaskChanged(maskBitmap)
        }
        lastPoint = point

        // An ACTION_UP passed here reports the finished stroke to the listener.
        if (event.actionMasked == MotionEvent.ACTION_UP) listener?.onStrokeFinished(maskBitmap)
    }

    override fun pause() {
        isPaused = true
        zoomController.isGesturesEnabled = false
    }

    override fun start() {
        isPaused = false
        zoomController.isGesturesEnabled = true
    }

    override fun setMode(mode: BrushMode) {
        this.mode = mode
    }

}
