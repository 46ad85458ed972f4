package ai.prinolix.editor.home.ui.container

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mirator.skychanger.R

/** Where the paywall was opened from; it reaches the paywall as its "origin" argument. */
enum class PremiumEntryPoint {
    HOME_SIDE_NAV_BAR,
    HOME_ON_LAUNCH
}

/** Home -> paywall (action home_to_paywall), telling the paywall where it was opened from. */
fun actionHomeToPaywall(premiumEntryPoint: PremiumEntryPoint): NavDirections = object : NavDirections {
    override fun getActionId(): Int = R.id.home_to_paywall

    override fun getArguments(): Bundle = bundleOf("origin" to premiumEntryPoint.name)
}

/** Home -> feedback (action home_to_feedback); the home graph has no feedback screen yet. */
fun actionHomeToFeedback(): NavDirections = ActionOnlyNavDirections(R.id.home_to_feedback)
