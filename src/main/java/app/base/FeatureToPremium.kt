package app.base

import android.os.Bundle
import com.mirator.skychanger.R
import androidx.navigation.NavDirections

/**
 * getArguments() supplies the argument bundle keyed "origin", and getActionId() the navigation action id.
 */
internal data class FeatureToPremium(val origin: String) : NavDirections {
    override fun getArguments(): Bundle {
        return Bundle().apply {
            putString("origin", origin)
        }
    }

    override fun getActionId(): Int = R.id.feature_to_premium
}
