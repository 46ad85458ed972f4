package rotation

class PointerTracker(
        val listener: PointerListener
) {
    /**
     * Callbacks for a further finger landing while one is down and for the last finger lifting;
     * each receives the tracker that raised it.
     */
    interface PointerListener {
        fun onExtraPointerDown(tracker: PointerTracker)
        fun onPointersUp(tracker: PointerTracker)
    }
}
