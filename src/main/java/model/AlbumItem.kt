package model

/** One row of the albums list: the album and whether it is the one shown. */
data class AlbumItem(@JvmField val album: Album, val isSelected: Boolean) {
    val selected: Boolean get() = isSelected
}
