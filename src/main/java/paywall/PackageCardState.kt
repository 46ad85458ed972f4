package paywall

import billing2.SkuDetailsWrapper

/**
 * One package card; isSelected marks whether this card is chosen.
 */
data class PackageCardState(
        val title: Int,
        val price: String,
        val priceInterval: ResourceText?,
        val isSelected: Boolean,
        val discount: ResourceText?,
        val skuDetails: SkuDetailsWrapper
)
