package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment

class DialogDismissCallback(val fragment: SkyFragment) : Function0<Unit> {
    // Invoked by the save dialog; clears the fragment's dialog reference afterwards
    override fun invoke() {
        // The accept action runs through the rewarded-ad check rather than directly.
        fragment.checkRewardedAd(ViewModelObserverAction(fragment))
        fragment.saveDialog = null
    }
}
