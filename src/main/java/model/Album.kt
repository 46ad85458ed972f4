package model

/**
 * A folder of photos (a media store bucket), or the recents album that holds the newest photos of
 * every folder. [id] is the folder's path, empty for the recents album; [coverPath] is the path
 * of the photo shown on its row.
 */
data class Album(@JvmField val name: String, val id: String, val coverPath: String) {
    @JvmField
    val photos: MutableList<Photo> = mutableListOf()

    /** The album's photos, as the gallery lists them. */
    val items: List<Photo> get() = photos
}
