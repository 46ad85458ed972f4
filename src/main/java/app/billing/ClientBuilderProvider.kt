package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient

class ClientBuilderProvider(val context: Context) : Function0<@JvmSuppressWildcards Any> {
    /**
     * Returns a fresh builder on each call, not a built client.
     */
    override fun invoke(): Any {
        return BillingClient.newBuilder(context).apply {
            enablePendingPurchases()
        }
    }
}
