/*
 * Holds the navigation arguments for the share screen: a single required, non-null contentUri read
 * from a Bundle by fromBundle.
 */
package share

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShareFragmentArgs(
    val contentUri: Uri
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            // The Bundle's class loader is set to this app's loader so that the parcelled Uri can
            // be unmarshalled.
            bundle.classLoader = ShareFragmentArgs::class.java.classLoader
            // There is no default value, so a missing key is an error.
            if (!bundle.containsKey("contentUri")) {
                throw IllegalArgumentException("Required argument \"contentUri\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Uri::class.java) &&
                !Serializable::class.java.isAssignableFrom(Uri::class.java)
            ) {
                throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected with its own message, separate from
            // the missing-key case.
            val contentUri = bundle.get("contentUri") as Uri?
                ?: throw IllegalArgumentException("Argument \"contentUri\" is marked as non-null but was passed a null value.")

            return ShareFragmentArgs(contentUri)
        }
    }
}
