/*
 * Reads the purchase screen's navigation arguments from a Bundle. The origin string is required
 * and must not be null, and fromBundle throws IllegalArgumentException when it is absent or null.
 */
package purchase2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PurchaseFragmentArgs(val origin: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseFragmentArgs {
            bundle.setClassLoader(PurchaseFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("origin")) {
                val origin = bundle.getString("origin")
                    ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                return PurchaseFragmentArgs(origin)
            }
            throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
        }
    }
}
