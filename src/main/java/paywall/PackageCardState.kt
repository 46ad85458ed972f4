/*
 * Display data for one purchase option card, carrying its SkuDetailsWrapper along with its texts.
 */
package paywall

import billing2.SkuDetailsWrapper

data class PackageCardState(
        val title: Int,
        val price: String,
        val interval: ResourceText? = null,
        val isSelected: Boolean = false,
        val discount: ResourceText? = null,
        val skuDetails: SkuDetailsWrapper
)
