package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mirator.skychanger.R

/** Home -> gallery (action home_to_gallery of the home graph). */
class HomeDirections : NavDirections {
    override fun getActionId(): Int = R.id.home_to_gallery

    override fun getArguments(): Bundle = Bundle()
}
