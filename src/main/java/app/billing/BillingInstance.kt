package app.billing

import app.billingdata.DefaultBillingRepository

/**
 * Holds the one billing repository of the process; the application component creates it on first
 * use.
 */
object BillingInstance {
    @JvmField
    var instance: DefaultBillingRepository? = null
}
