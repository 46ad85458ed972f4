/*
 * For a selected Uri, launches a coroutine on the main dispatcher in the fragment's lifecycleScope
 * that starts FeatureActivity with an explicit intent.
 */
package app.dispatch

import ai.prinolix.editor.feature.FeatureActivity
import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UriSelectedHandler(private val fragment: HomeContainerFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // requireContext runs inside the coroutine, so it throws if the fragment is not
            // attached when the block runs.
            val context = fragment.requireContext()
            Intent(context, FeatureActivity::class.java).apply { fragment.startActivity(this) }
        }
    }
}
