/*
 * Wraps SkuDetails, exposes price, free trial period and sku, and hands equality, hashing and text
 * to it.
 */
package billing2

import com.android.billingclient.api.SkuDetails

class SkuDetailsWrapper(val skuDetails: SkuDetails) {

    /**
     * Micro-units: 1,990,000 stands for a price of 1.99.
     */
    val priceAmountMicros: Long
        get() = skuDetails.priceAmountMicros

    val freeTrialPeriod: String
        get() = skuDetails.freeTrialPeriod

    val sku: String
        get() = skuDetails.sku

    override fun equals(other: Any?) = other is SkuDetailsWrapper && skuDetails == other.skuDetails

    override fun hashCode() = skuDetails.hashCode()

    override fun toString() = skuDetails.toString()

    init {
        skuDetails.iconUrl
    }
}
