/*
 * Displays a GLRenderer that draws only when requestRender is called, and turns touch input into
 * brush strokes, drags, pinch zoom, two-finger rotation and a double-tap zoom. onTouchEvent feeds
 * every event to the gesture and scale detectors and runs the rotation state machine itself on
 * rotationDetector's fields. It then passes the event to brushPainter and fires PointerTracker
 * callbacks for the final pointer going up and for an extra pointer going down. All four detectors
 * share one GestureHandler, which forwards results to gestureListener, brushPainter and
 * fingerListener and requests a frame after each change.
 */
package ai.prinolix.photoeditor.glengine.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.animation.DoubleTapUpdateListener
import app.brush.BrushPainter
import app.gesture.FingerListener
import app.gesture.GestureListener
import app.geometry.Size
import app.glrender.GLRenderer
import app.touch.firstPointer
import app.touch.secondPointer
import java.util.Timer
import kotlin.math.abs
import rotation.PointerTracker
import rotation.RotationGestureDetector

class GLView: GLSurfaceView {

    val renderer: GLRenderer
    var brushPainter: BrushPainter? = null
    private var animatorSet: AnimatorSet? = null
    var gestureListener: GestureListener? = null
    /**
     * This divisor converts scroll distances in pixels into the values sent to gestureListener in
     * onScroll.
     */
    private var scrollFactor = 1000

    private var gestureDetector: GestureDetector
    private var scaleDetector: ScaleGestureDetector
    private var rotationDetector: RotationGestureDetector
    private var pointerTracker: PointerTracker

    var fingerListener: FingerListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        val gestureHandler = GestureHandler()

        renderer = GLRenderer(context)
        gestureDetector = GestureDetector(context, gestureHandler)
        scaleDetector = ScaleGestureDetector(context, gestureHandler)
        rotationDetector = RotationGestureDetector(gestureHandler)
        pointerTracker = PointerTracker(gestureHandler)
        val timer = Timer()
        val executionTime = System.currentTimeMillis()

        // Keeps the GL context, and with it the renderer's GL objects, across onPause. It asks for
        // OpenGL ES 2 and an 8-bit RGBA config with a 16-bit depth buffer and no stencil.
        preserveEGLContextOnPause = true
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)

        setRenderer(renderer)
        // renderMode may only be set after setRenderer. In this mode a frame is drawn only on
        // requestRender, which is why the handlers below call it after each change.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    fun setSurfaceGesture(isSurfaceGesture: Boolean) {
    }

    override fun onSizeChanged(width: Int, height: Int, oldwidth: Int, oldheight: Int) {
        super.onSizeChanged(width, height, oldwidth, oldheight)
        brushPainter?.updateLayout(Size(width, height))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)

        // Two-finger rotation tracking; state 0 = idle, 1 = second finger down, 2 = rotating
        val detector = rotationDetector
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                detector.firstPoint = firstPointer(event)
            }
            MotionEvent.ACTION_UP -> {
                detector.state = 0
            }
            MotionEvent.ACTION_MOVE -> {
                // In state 1, rotation starts only once the angle has moved more than 1 away from
                // initialAngle. For example, initialAngle 30 and angle 31.5 start it with
                // lastAngle 1.5.
                if (detector.state == 1) {
                    detector.firstPoint = firstPointer(event)
                    // If secondPointer throws, the error is logged and treated as no second point,
                    // so this event is skipped.
                    val secondPoint: PointF? = try {
                        secondPointer(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (secondPoint != null) {
                        val angle = detector.calculateAngle(detector.firstPoint, secondPoint)
                        if (abs(angle - detector.initialAngle) > 1f) {
                            detector.listener.onRotationBegin(detector)
                            detector.state = 2
                            detector.lastAngle = angle - detector.initialAngle
                            detector.currentAngle = angle
                            detector.listener.onRotate(detector)
                        }
                    }
                }
                // This is not an else. A move that has just switched to state 2 also runs this
                // block, which then reports lastAngle 0 because currentAngle was just set to the
                // same angle.
                if (detector.state == 2) {
                    detector.firstPoint = firstPointer(event)
                    val secondPoint: PointF? = try {
                        secondPointer(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (secondPoint != null) {
                        val angle = detector.calculateAngle(detector.firstPoint, secondPoint)
                        // lastAngle is the change since the previous move, not since the start, so
                        // the listener receives increments.
                        detector.lastAngle = angle - detector.currentAngle
                        detector.currentAngle = angle
                        // The listener forwards lastAngle to the gesture listener's onRotate.
                        detector.listener.onRotate(detector)
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val secondPoint: PointF? = try {
                    secondPointer(event)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (secondPoint != null) {
                    // The angle is measured from the point stored on ACTION_DOWN to the new
                    // finger; state 1 then waits for enough turning.
                    detector.initialAngle = detector.calculateAngle(detector.firstPoint, secondPoint)
                    detector.state = 1
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (detector.state == 2) {
                    detector.listener.onRotationEnd(detector)
                }
                // Lifting either finger of the pair ends the rotation. It starts again only on
                // another ACTION_POINTER_DOWN.
                detector.state = 0
            }
        }

        brushPainter?.moveStroke(event)

        val tracker = pointerTracker
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> tracker.listener.onPointersUp(tracker)
            // A second finger triggers onExtraPointerDown, which ends the current brush stroke.
            // Every event, including down and up, has already reached moveStroke above.
            MotionEvent.ACTION_POINTER_DOWN -> tracker.listener.onExtraPointerDown(tracker)
        }
        // Always consumes the event, so the detectors keep receiving the rest of the gesture.
        return true
    }
    inner class GestureHandler: GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener, RotationGestureDetector.RotationGestureListener, PointerTracker.PointerListener {

        override fun onExtraPointerDown(tracker: PointerTracker) {
            brushPainter?.endStroke()
            requestRender()
        }

        override fun onPointersUp(tracker: PointerTracker) {
            fingerListener?.onFingerUp()
            requestRender()
        }

        override fun onRotate(rotationDetector: RotationGestureDetector) {
            gestureListener?.onRotate(rotationDetector.lastAngle)
            requestRender()
        }

        override fun onRotationBegin(rotationDetector: RotationGestureDetector) {

        }

        override fun onRotationEnd(rotationDetector: RotationGestureDetector) {

        }

        override fun onDown(event: MotionEvent): Boolean {
            brushPainter?.startStroke(event)
            fingerListener?.onFingerDown()
            requestRender()
            return true
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {

            if (gestureListener == null)
                return true

            // This is captured before pause(). Null means there is no brush painter, and only
            // false lets onAnimationEnd restart it.
            val wasPaused = brushPainter?.isPaused

            brushPainter?.endStroke()
            brushPainter?.pause()

            // Cancels the previous zoom animation, so two animators don't drive the scale at once.
            animatorSet?.cancel()

            // Toggles the zoom: a scale of exactly 1 animates to 3, and any other scale, such as
            // 1.5, animates back to 1.
            val targetScale = if (gestureListener!!.scale == 1f) {
                3f
            } else {
                1f
            }

            // The tap point is normalised to the view size; a tap at (540, 960) on a 1080x1920
            // view gives 0.5, 0.5.
            val centerX = event.x / width
            val centerY = event.y / height

            val scaleAnimator = ValueAnimator.ofFloat(gestureListener!!.scale, targetScale).apply {
                addUpdateListener(
                    DoubleTapUpdateListener(
                        this,
                        centerX,
                        centerY,
                        targetScale,
                        this@GLView
                    )
                )

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {

                        if (wasPaused == true || wasPaused == null)
                            return

                        brushPainter?.start()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                })
            }

            animatorSet = AnimatorSet().apply {
                play(scaleAnimator)
                duration = 500
                start()
            }

            return true
        }

        override fun onFling(downEvent: MotionEvent, lastEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            requestRender()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            gestureListener?.onScale(detector.scaleFactor)
            requestRender()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {

        }

        override fun onScroll(
            downEvent: MotionEvent,
            lastEvent: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            gestureListener?.apply {
                // With one pointer, the content is dragged. For example, distanceX 50 gives -50 /
                // 1000 * 2 = -0.1; the sign is flipped because GestureDetector reports the
                // previous position minus the current one.
                if (isSinglePointer) {
                    gestureListener?.onDrag(
                        -distanceX / scrollFactor * 2,
                        -distanceY / scrollFactor * 2,
                        lastEvent.pointerCount
                    )
                } else {

                    // Multiplying by scale and dividing by it again cancel out, so for a non-zero
                    // scale the step is -distanceX / 500.
                    val translationX =
                        scale * (-distanceX / scrollFactor * 2 / scale)

                    // Y keeps the sign of distanceY, unlike X and the drag branch, so distanceY
                    // 100 adds 0.2 to translationY.
                    val translationY =
                        scale * (distanceY / scrollFactor * 2 / scale)

                    // translateTo receives the absolute position: the listener's current
                    // translation plus this step.
                    translateTo(
                        this.translationX + translationX,
                        this.translationY + translationY
                    )
                }
            }
            requestRender()
            return true
        }
    }
}
