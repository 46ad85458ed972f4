/*
 * On a Unit signal, launches the fragment's setup coroutine in its lifecycle scope, starting only
 * once the fragment is at least started.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Lambda

internal class LaunchCollectLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        skyFragment.lifecycleScope.launchWhenStarted(SkyFragmentSetupCoroutine(skyFragment))
    }
}
