/*
 * Copies the subscription status into viewModel.isSaving. Each Boolean the subscription flow emits
 * is written through ShareSubscriptionCollector as it arrives. After the flow completes, the value
 * from subscription.check() is written last.
 */
package share

import ai.prinolix.editor.share.ShareViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShareSubscriptionCoroutine(private val viewModel: ShareViewModel) {

    suspend fun run() {
        val premiumChecker = viewModel.purchasePreferences
        val subscriptionFlow = premiumChecker.subscriptionFlow()

        // collect suspends until the flow completes, so the status update below runs only after
        // that.
        subscriptionFlow.collect(ShareSubscriptionCollector(viewModel))

        // If the flow never completes, collect never returns, so this line is never reached.
        viewModel.isSaving.value = viewModel.purchasePreferences.subscription.check()

    }

    class ShareSubscriptionCollector(private val viewModel: ShareViewModel) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            viewModel.isSaving.value = value
        }
    }
}
