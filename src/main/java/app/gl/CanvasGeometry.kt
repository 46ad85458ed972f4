/*
 * Holds shared constants and the geometry for drawing an image quad in OpenGL, with the arrays
 * exposed as static fields for Java callers. cropVertices turns container and image sizes into
 * eight corner coordinates for a scale mode. orthoProjection then builds a matrix for the
 * container and also rescales the y values of those same vertices in place, so each vertex array
 * should pass through it once. throwIfInterrupted lets long work stop when its thread is
 * interrupted.
 */
package app.gl

import android.opengl.Matrix
import app.geometry.Size
import androidx.core.R
import java.io.InterruptedIOException
import va.Symbol

open class CanvasGeometry {

    companion object {

        @JvmField
        val REMOVED_TASK = Symbol("REMOVED_TASK", 1)

        @JvmField
        val CLOSED_EMPTY = Symbol("CLOSED_EMPTY", 1)

        // attribute id sets
        @JvmField
        val COLOR_ITEM_ATTRS = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
            com.mirator.skychanger.R.attr.lStar
        )

        @JvmField
        val FONT_PROVIDER_ATTRS = intArrayOf(
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, com.mirator.skychanger.R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val FONT_ATTRS = intArrayOf(
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle,
            R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
        )

        @JvmField
        val GRADIENT_ATTRS = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY
        )

        @JvmField
        val GRADIENT_ITEM_ATTRS = intArrayOf(android.R.attr.color, android.R.attr.offset)

        /**
         * Returns four x,y pairs in the order top-left, top-right, bottom-left, bottom-right.
         * Scale is the larger of the two container-to-image ratios, so both scaled extents are at
         * least 1 and one is exactly 1. Example: container 1000x500, image 500x500 gives ratios 2
         * and 1, scale 2, scaledWidth 1, scaledHeight 2; CENTER_CROP yields x ±1 and y ±2,
         * overrunning top and bottom, while CENTER_INSIDE yields first values ±0.5 and second
         * values ±1.
         */
        fun cropVertices(containerDims: Size, aspectDims: Size, cropMode: ScaleType): FloatArray {
            return when (cropMode) {
                ScaleType.CENTER_INSIDE -> {
                    val containerWidth = containerDims.width.toFloat()
                    val containerHeight = containerDims.height.toFloat()
                    val originalWidth = aspectDims.width.toFloat()
                    val originalHeight = aspectDims.height.toFloat()
                    // Float division never throws here: zero sizes give Infinity or NaN
                    // coordinates instead of an error.
                    val scale = (containerWidth / originalWidth).coerceAtLeast(containerHeight / originalHeight)
                    val scaledWidth = originalWidth * scale / containerWidth
                    val scaledHeight = originalHeight * scale / containerHeight
                    return floatArrayOf(
                        -1f / scaledHeight, 1f / scaledWidth,
                        1f / scaledHeight, 1f / scaledWidth,
                        -1f / scaledHeight, -1f / scaledWidth,
                        1f / scaledHeight, -1f / scaledWidth
                    )
                }
                ScaleType.CENTER_CROP -> {
                    val containerWidth = containerDims.width.toFloat()
                    val containerHeight = containerDims.height.toFloat()
                    val originalWidth = aspectDims.width.toFloat()
                    val originalHeight = aspectDims.height.toFloat()
                    val scale =
                        (containerWidth / originalWidth).coerceAtLeast(containerHeight / originalHeight)
                    val scaledWidth = originalWidth * scale / containerWidth
                    val scaledHeight = originalHeight * scale / containerHeight
                    return floatArrayOf(
                        -1f * scaledWidth, 1f * scaledHeight,
                        1f * scaledWidth, 1f * scaledHeight,
                        -1f * scaledWidth, -1f * scaledHeight,
                        1f * scaledWidth, -1f * scaledHeight
                    )
                }
            }
        }

        fun positionCoordinates(containerDims: Size, aspectDims: Size, cropMode: ScaleType) =
            cropVertices(containerDims, aspectDims, cropMode)

        fun orthographicMatrix(containerDims: Size, vertices: FloatArray) = orthoProjection(containerDims, vertices)

        /**
         * The x range is fixed at -1..1 and y spans ±height/width, e.g. ±0.5 for a 1000x500
         * container; the 1f factor keeps that division in floating point. It also multiplies
         * indices 1, 3, 5 and 7 of the caller's vertices in place by the container's aspectRatio,
         * so a second call on the same array scales them again.
         */
        fun orthoProjection(containerDims: Size, vertices: FloatArray): FloatArray {
            val (width, height) = containerDims
            val matrix = FloatArray(16)
            Matrix.orthoM(
                matrix, 0, -1f, 1f,
                -1f * height / width, height * 1f / width,
                -1f, 1f
            )
            val aspectRatio: Float = containerDims.aspectRatio()
            vertices[1] = vertices[1] * aspectRatio
            vertices[3] = vertices[3] * aspectRatio
            vertices[5] = vertices[5] * aspectRatio
            vertices[7] = vertices[7] * aspectRatio
            return matrix
        }
    }

    /**
     * Thread.interrupted clears the flag as it reads it, so once this throws the thread no longer
     * reports being interrupted; open so subclasses can change the check.
     */
    @Throws(InterruptedIOException::class)
    open fun throwIfInterrupted() {
        if (Thread.interrupted()) throw InterruptedIOException("thread interrupted")
    }
}
