package app.dispatch2

import ai.prinolix.solmevia.ui.SkyViewModel

/**
 * The save dialog was accepted: the view model's accept handling runs.
 */
class AcceptClickCoroutine(private val viewModel: SkyViewModel) {
    suspend fun run() = viewModel.onAcceptClick()
}
