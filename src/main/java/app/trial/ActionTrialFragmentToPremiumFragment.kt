/*
 * Navigation action to the premium screen that carries the origin string under the "origin" key in
 * its Bundle.
 */
package app.trial

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mirator.skychanger.R

data class ActionTrialFragmentToPremiumFragment(val origin: String) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
            putString("origin", origin)
        }

    override fun getActionId(): Int = R.id.action_trialFragment_to_premiumFragment
}
