package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigation that tolerates late or repeated calls: an action is taken only when the current
 * destination knows it, so a second tap or a callback arriving after the screen has already moved
 * on does nothing instead of throwing.
 */
object NavigationUtils {

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        navigate(fragment.findNavController(), directions)
    }

    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) {
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }
}

fun Fragment.navigate(directions: NavDirections) = NavigationUtils.navigate(this, directions)
