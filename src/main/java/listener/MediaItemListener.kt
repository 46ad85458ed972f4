package listener

/** The gallery screen, told each time a media list has been refreshed on screen. */
interface MediaItemListener {
    fun onRefresh()
}
