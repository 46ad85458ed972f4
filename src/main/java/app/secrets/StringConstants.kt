package app.secrets

/**
 * The app's hidden strings: its links, contact address, API key and the addresses of its servers.
 * Their encoded values are not part of the recovered source and none is decoded here; each one is
 * a setting (a system property `skychanger.<name>`), empty when unset. The servers' base address
 * is the setting `skychanger.server`, which points at this machine unless set otherwise.
 */
object StringConstants {

    const val FILE_JSON_CAROUSEL = "carousel.json"

    private fun setting(name: String, default: String = ""): String =
        System.getProperty("skychanger.$name", default)

    /** Base address of the app's servers (asset catalogue, downloads, segmentation). */
    val serverUrl: String get() = setting("server", "http://127.0.0.1:8080").trimEnd('/')

    /** Remote folder of the sky assets; a category's tag is appended. */
    val skyRemotePath: String get() = "$serverUrl/sky"

    /** Remote folder of the tone assets; a category's tag is appended. */
    val toneRemotePath: String get() = "$serverUrl/tone"

    val apiKey: String get() = setting("apiKey")

    val stringOne: String get() = setting("stringOne")
    val stringFour: String get() = setting("stringFour")
    val stringFive: String get() = setting("stringFive")
    val stringSix: String get() = setting("stringSix")
    val stringEight: String get() = setting("stringEight")
    val stringNine: String get() = setting("stringNine")
    val stringEleven: String get() = setting("stringEleven")
    val stringTwelve: String get() = setting("stringTwelve")
    val stringSixteen: String get() = setting("stringSixteen")
}
