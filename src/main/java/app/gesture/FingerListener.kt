/*
 * Two callbacks on the listener: one for finger down, one for finger up.
 */
package app.gesture

interface FingerListener {

    fun onFingerDown()

    fun onFingerUp()
}
