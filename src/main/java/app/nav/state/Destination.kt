package app.nav.state

/** Routes of navigation destinations. */
internal object Destination {
    /** The full route of a destination named [route], in navigation's deep-link form. */
    fun routeOf(route: String) = "android-app://androidx.navigation/$route"
}
