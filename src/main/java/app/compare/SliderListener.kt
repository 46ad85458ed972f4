/*
 * Callbacks that report a float progress value when a slider interaction starts, while it changes,
 * and when it ends.
 */
package app.compare

interface SliderListener {

    fun onProgressChanged(progress: Float)

    fun onProgressStarted(progress: Float)

    fun onProgressEnded(progress: Float)
}
