/*
 * Reads the trial screen's required "origin" string from a navigation Bundle.
 */
package app.trial

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrialInfoFragmentArgs(
    val origin: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TrialInfoFragmentArgs {
            // The class loader is set before any value is read, so unparcelling can resolve this
            // package's classes.
            bundle.classLoader = TrialInfoFragmentArgs::class.java.classLoader
            val origin: String?
            if (bundle.containsKey("origin")) {
                origin = bundle.getString("origin")
                if (origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return TrialInfoFragmentArgs(
                origin
            )
        }
    }
}
