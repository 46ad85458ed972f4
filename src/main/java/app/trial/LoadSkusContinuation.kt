/*
 * Loads store products and publishes the trial screen state: Loading first, then either Loaded
 * with the yearly subscription and an optional trial explanation, or Error. One in-app product and
 * two subscriptions are queried in a single call, but only the yearly one decides the outcome.
 */
package app.trial

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel
import app.trial.state.TrialInfoUiState
import billing.getAllSku
import billing2.Result
import com.mirator.skychanger.R
import paywall.PackageKey as ProductKey
import paywall.ResourceText

class LoadSkusContinuation(
    private val viewModel: TrialInfoViewModel
) {

    suspend fun loadSkus() {
        viewModel.uiState.postValue(TrialInfoUiState.Loading)
        val skus = viewModel.billingRepository.getAllSku(
            inappSkus = listOf("product_lifetime"),
            subsSkus = listOf("weekly_subscription", "yearly_subscription")
        )

        when (skus) {
            is Result.Success -> {
                // If two SKUs map to the same key, associateBy keeps the last one.
                val skusMap = skus.data.associateBy { skuDetails -> ProductKey.fromSku(skuDetails.sku) }
                val product = skusMap[ProductKey.YEARLY_KEY]

                // A successful query that lacks the yearly product still ends in Error, just like
                // a failed query.
                if (product != null) {
                    val trialDays = ProductKey.trialDaysOf(product, viewModel.periodParser)
                    val price = ProductKey.priceOf(product)
                    // A product without a free trial still gives Loaded, just without explanation text.
                    val explanationText = if (trialDays != null) {
                        // The string resource is formatted with the trial days first, then the
                        // price.
                        ResourceText(
                            R.string.explanation_text,
                            listOf(trialDays, price)
                        )
                    } else null
                    viewModel.uiState.postValue(TrialInfoUiState.Loaded(product, explanationText))
                } else {
                    viewModel.uiState.postValue(TrialInfoUiState.Error)
                }
            }
            is Result.Error -> {
                viewModel.uiState.postValue(TrialInfoUiState.Error)
            }
        }
    }
}
