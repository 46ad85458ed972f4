package listeners

import model.Photo

/** Told when a photo cell of the gallery is tapped. */
interface PhotoListener {
    fun onItemSelected(item: Photo)
}
