package rotation

class RotationController(
        val listener: RotationControllerListener
) {
    /**
     * Callbacks bracketing one rotation; each receives the controller that raised it.
     */
    interface RotationControllerListener {
        fun onRotationStart(controller: RotationController)
        fun onRotationEnd(controller: RotationController)
    }
}
