package trial

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel
import app.trial.LoadSkusContinuation

/** Loads the trial screen's package into the view model's state (see LoadSkusContinuation). */
suspend fun TrialInfoViewModel.loadSkus() = LoadSkusContinuation(this).loadSkus()
