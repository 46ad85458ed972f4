package paywall

import app.period.PeriodParser
import billing2.SkuDetailsWrapper
import kotlin.math.roundToLong

/**
 * The three packages of the paywall, by product id, and the rules that format their prices.
 */
enum class PackageKey(val sku: String) {
    WEEKLY_KEY("weekly_subscription"),
    YEARLY_KEY("yearly_subscription"),
    LIFETIME_KEY("product_lifetime");

    companion object {
        /** Null for a product id that is none of the packages. */
        fun fromSku(sku: String): PackageKey? = values().firstOrNull { it.sku == sku }

        /** The price as the store formats it for the user, e.g. "$29.99". */
        fun priceOf(skuDetails: SkuDetailsWrapper): String = skuDetails.skuDetails.price

        /**
         * What a year of the yearly package saves against 52 weeks of the weekly one, in whole
         * percent ("86%"); null without a weekly package, in another currency, or with no saving.
         */
        fun discountOf(yearly: SkuDetailsWrapper, weekly: SkuDetailsWrapper?): String? {
            if (weekly == null || weekly.skuDetails.priceCurrencyCode != yearly.skuDetails.priceCurrencyCode) return null
            val weeksOfYear = weekly.priceAmountMicros * 52
            if (weeksOfYear <= 0) return null
            val percent = ((weeksOfYear - yearly.priceAmountMicros) * 100.0 / weeksOfYear).roundToLong()
            return if (percent > 0) "$percent%" else null
        }

        /** The free trial in days ("3"); null when the product has no trial. */
        fun trialDaysOf(skuDetails: SkuDetailsWrapper, periodParser: PeriodParser): String? =
            periodParser.parseDays(skuDetails.freeTrialPeriod)?.takeIf { it > 0 }?.toString()
    }
}
