/*
 * Extension that starts purchasing the product, passing the screen's navigation origin.
 */
package ai.prinolix.photoeditor.ui.detail

import billing2.SkuDetailsWrapper as Product

suspend fun PurchaseFragment.purchaseFlow(product: Product) {
    purchaseHandler.purchaseSku(product, args.origin)
}
