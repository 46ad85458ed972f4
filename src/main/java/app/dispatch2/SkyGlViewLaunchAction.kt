/*
 * Given a brush mode, runs SetObserversCoroutine on the fragment's GL view in its lifecycle scope,
 * and skips it when the binding or view is null.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.brush.BrushMode

class SkyGlViewLaunchAction(val fragment: SkyFragment) : Function1<BrushMode, Unit> {
    override fun invoke(mode: BrushMode) {
        fragment.binding?.glView?.let {
            fragment.lifecycleScope.launch {
                SetObserversCoroutine(mode, fragment, it).run()
            }
        }
    }
}
