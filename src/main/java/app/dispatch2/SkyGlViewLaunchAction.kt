package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.brush.BrushMode as SkyViewState

class SkyGlViewLaunchAction(val fragment: SkyFragment) : Function1<SkyViewState, Unit> {
    override fun invoke(sV: SkyViewState) {
        // Does nothing when the binding or its glView is null, since observer setup needs that
        // view.
        fragment.binding?.glView?.let {
            fragment.lifecycleScope.launch {
                SetObserversCoroutine(sV, fragment, it).run()
            }
        }
    }
}
