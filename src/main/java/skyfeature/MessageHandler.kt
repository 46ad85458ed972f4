package skyfeature

import ai.prinolix.solmevia.ui.features.sky.SkyFeatureFragment
import android.widget.Toast

/** Shows a message of the list (such as a failed download) as a toast. */
class MessageHandler(private val fragment: SkyFeatureFragment) : (String) -> Unit {
    override fun invoke(message: String) =
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
