/*
 * Receives a SkyCommand and launches a coroutine in the fragment's lifecycle scope that runs
 * SkyFragmentGlViewObserver for that command.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope
import app.solmevia.command.SkyCommand
import kotlinx.coroutines.launch

class EventHandler(val fragment: SkyFragment) : Function1<SkyCommand, Unit> {
    override fun invoke(command: SkyCommand) {
        fragment.lifecycleScope.launch {
        SkyFragmentGlViewObserver(fragment, command).run()
        }
    }
}
