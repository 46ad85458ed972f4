package sky

import ai.prinolix.solmevia.ui.SkyFragment
import app.dispatch2.ShowWarningDialogAction
import kotlin.coroutines.Continuation

/**
 * The editor toolbar's up-arrow click, run through the fragment's click throttle
 * (DispatchingClickListener kind 3): the same route as system back, the warning dialog.
 */
class SkyClickAction(
    private val fragment: SkyFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = ShowWarningDialogAction(fragment).run()
}
