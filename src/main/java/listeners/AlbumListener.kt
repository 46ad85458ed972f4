package listeners

import model.Album

/** Told when a row of the albums list is tapped. */
fun interface AlbumListener {
    fun onAlbumClick(album: Album)
}
