package skyfeature

import ai.prinolix.solmevia.ui.features.sky.SkyFeatureFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.dispatch2.FeatureRequestHandler
import com.mirator.skychanger.R
import effect.LockableEffect
import selection.ItemSelection
import selection.SelectionStatus
import skymodel.FeatureRequest
import skymodel.FeatureResult

/**
 * Hands a chosen list item to the sky editor; a locked (premium) item opens the paywall instead.
 */
class SelectionHandler(private val fragment: SkyFeatureFragment) : (ItemSelection) -> Unit {
    override fun invoke(selection: ItemSelection) {
        val item = selection.item
        if ((item.asset.source as? LockableEffect)?.isLocked() == true) {
            // The editor (grandparent) owns the graph holding the paywall.
            NavHostFragment.findNavController(fragment.requireParentFragment().requireParentFragment())
                .navigate(R.id.feature_to_premium, bundleOf("origin" to item.asset.type))
            return
        }
        val result = when (val status = selection.status) {
            is SelectionStatus.Sky -> FeatureResult.Argb(status.asset)
            is SelectionStatus.Tone -> FeatureResult.Rgb(status.asset)
            SelectionStatus.None -> FeatureResult.Texture
        }
        FeatureRequestHandler(FeatureRequest(item, result), fragment.skyViewModel).run()
    }
}
