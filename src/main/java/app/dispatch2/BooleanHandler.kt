package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.core.throttle.Event

/**
 * The processing screen has closed: the saved image goes on to sharing, or the error dialog shows
 * when it could not be saved.
 */
class BooleanHandler(private val fragment: SkyFragment) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        val uri = fragment.skyViewModel.savedUri
        if (done && uri != null) fragment.featureViewModel.uriEvents.value = Event(uri)
        else fragment.showErrorDialog()
    }
}
