/*
 * Navigation directions for the sky-feature action, with an optional feature tag as the only
 * argument.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mirator.skychanger.R

data class ActionToSkyFeature(
    val featureTag: String? = null
) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_sky_feature

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The key is stored even when featureTag is null.
            result.putString("featureTag", this.featureTag)
            return result
        }

    override fun toString(): String = "ActionToSkyFeature(featureTag=$featureTag)"
}
