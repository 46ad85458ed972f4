package app.trial.state

import billing2.SkuDetailsWrapper
import paywall.ResourceText

/**
 * The trial screen: its package loading, loaded (the yearly package with its trial explanation,
 * null when it cannot be worded), or failed to load.
 */
sealed class TrialInfoUiState {
    object Loading : TrialInfoUiState()

    data class Loaded(val product: SkuDetailsWrapper, val explanationText: ResourceText?) : TrialInfoUiState()

    object Error : TrialInfoUiState()
}
