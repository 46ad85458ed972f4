package app.trial

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel
import app.trial.state.TrialInfoUiState
import billing.getAllSku
import billing2.Result
import com.mirator.skychanger.R
import paywall.ProductKey
import paywall.ResourceText

class LoadSkusContinuation(
    private val viewModel: TrialInfoViewModel
) {

    suspend fun loadSkus() {
        // Loading is emitted before the fetch, so every call ends in Loaded or Error.
        viewModel.uiState.l(TrialInfoUiState.Loading)
        val skus = getAllSku(
            apiClient = viewModel.apiClient,
            inappProductIds = listOf("product_lifetime"),
            inappSubsProductIds = listOf("weekly_subscription", "yearly_subscription")
        )

        when (skus) {
            is Result.Success -> {
                // If two SKUs map to the same key, the later one wins.
                val skusMap = skus.data.associateBy { skuDetails -> ProductKey.fromSku(skuDetails.getSku()) }
                // Only the yearly product drives this screen. Without it a successful fetch still
                // ends in Error.
                val product = skusMap[ProductKey.YEARLY_KEY]

                if (product != null) {
                    val price = ProductKey.priceText(product, viewModel.repository)
                    val days = ProductKey.trialText(product)
                    // A missing price still gives Loaded, just without explanation text.
                    val explanationText = if (price != null) {
                        ResourceText(
                            R.string.explanation_text,
                            listOf(price, days)
                        )
                    } else null
                    viewModel.uiState.l(TrialInfoUiState.Loaded(product, explanationText))
                } else {
                    viewModel.uiState.l(TrialInfoUiState.Error)
                }
            }
            is Result.Error -> {
                viewModel.uiState.l(TrialInfoUiState.Error)
            }
        }
    }
}
