package app.language

/** The languages the app offers on its language screen, with their locale codes. */
enum class Language(@JvmField val code: String) {
    ENGLISH("en"),
    ARABIC("ar"),
    INDONESIAN("in-rID"),
    SPANISH("es"),
    FRENCH("fr"),
    PORTUGUESE("pt")
}
