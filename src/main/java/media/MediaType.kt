package media

/** The kind of media a picker lists. */
enum class MediaType {
    IMAGE,
    VIDEO
}
