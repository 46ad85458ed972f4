/*
 * Navigation directions to the share destination: the action id is R.id.feature_to_share and the
 * argument bundle holds the content Uri under the key "contentUri".
 */
package app.base

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.mirator.skychanger.R
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class FeatureToShare(val contentUri: Uri) : NavDirections {
    override fun getArguments(): Bundle {
        return Bundle().apply {
            // The check is on the Uri class rather than the value; android.net.Uri implements
            // Parcelable, so this first branch is the one taken.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                putParcelable("contentUri", contentUri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                putSerializable("contentUri", contentUri as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    override fun getActionId(): Int = R.id.feature_to_share
}
