package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mirator.skychanger.R

/**
 * Home -> rating screen. The home graph declares no rating destination (the app rates through
 * RatingDialog), so navigating with it does nothing.
 */
class RatingDirection : NavDirections {
    override fun getActionId(): Int = R.id.home_to_rating

    override fun getArguments(): Bundle = Bundle()
}
