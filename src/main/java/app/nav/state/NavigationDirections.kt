package app.nav.state

import android.os.Bundle

/** A navigation action: its id and the arguments it passes to the destination. */
interface NavigationDirections {
    val actionId: Int
    val arguments: Bundle
}
