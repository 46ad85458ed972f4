package skyfeature

import android.os.Bundle
import androidx.navigation.NavArgs

/** The sky feature list's argument: the tag of the list to show ("sky" or "tone"). */
data class SkyFeatureArgs(val featureTag: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SkyFeatureArgs {
            bundle.classLoader = SkyFeatureArgs::class.java.classLoader
            return SkyFeatureArgs(bundle.getString("featureTag"))
        }
    }
}
