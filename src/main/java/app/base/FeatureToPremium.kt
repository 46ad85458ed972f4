package app.base

import android.os.Bundle
import com.mirator.skychanger.R
import app.nav.state.u_2

/**
 * a() supplies the argument bundle keyed "origin", and b() supplies the navigation action id.
 */
internal data class FeatureToPremium(val origin: String) : u_2 {
    override fun a(): Bundle {
        return Bundle().apply {
            putString("origin", origin)
        }
    }

    override fun b(): Int = R.id.feature_to_premium
}
