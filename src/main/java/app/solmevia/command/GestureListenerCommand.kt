/*
 * Hands the capability's gesture listener to the view in move mode and clears the view's listener
 * in draw mode, doing nothing while the capability has no listener.
 */
package app.solmevia.command

import ai.prinolix.photoeditor.glengine.view.GLView
import command.Command
import render.RenderCapability

class GestureListenerCommand(
    private val capability: RenderCapability,
    private val view: GLView,
    private val gestureReceiver: GestureMode
) : Command(capability) {

    override suspend fun execute() {
        capability.gestureListener ?: return
        view.gestureListener = when (gestureReceiver) {
            GestureMode.MOVE -> capability.gestureListener
            GestureMode.DRAW -> null
        }
    }
}
