package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.loader.LoaderState
import kotlin.jvm.internal.Lambda

internal class ToggleLoadingLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<LoaderState, Unit> {

    override fun invoke(p1: LoaderState) {
        // Forwards the state unchanged: visibility first, then whether clicks are blocked.
        skyFragment.setLoading(p1.isVisible, p1.isBlockingClick)
    }
}
