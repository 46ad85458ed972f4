/*
 * Holds one purchase package's label, its color and whether it is free.
 */
package purchase

data class PurchasePackageModel(
    val label: Any?,
    val isFree: Boolean,
    val color: Any?
)
