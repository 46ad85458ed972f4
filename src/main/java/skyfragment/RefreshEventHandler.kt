package skyfragment

import ai.prinolix.solmevia.ui.SkyFragment
import android.view.HapticFeedbackConstants

/**
 * The slider landed on its minimum, maximum or default: a tick is felt.
 */
class RefreshEventHandler(private val fragment: SkyFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.binding?.taskBarBinding?.slider?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
