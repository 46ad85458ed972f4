/*
 * On a Unit signal, launches the fragment's view-state coroutine in its lifecycle scope, held back
 * until the lifecycle is at least created.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Lambda

internal class ViewStateLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        val scope = skyFragment.lifecycleScope
        scope.launchWhenCreated(ViewStateCoroutine(skyFragment))
    }
}
