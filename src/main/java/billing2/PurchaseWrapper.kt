/*
 * Wraps a billing Purchase, reads its state from the raw JSON, and hands equality, hashing and
 * text to the wrapped purchase.
 */
package billing2

import com.android.billingclient.api.Purchase
import org.json.JSONObject

class PurchaseWrapper(val purchase: Purchase) {

    val purchaseState: PurchaseState
        get() {
            var stateCode = PurchaseState.PURCHASED.value

            // A purchaseState of 4 gives PENDING; any other value, or a missing field read as 1,
            // gives PURCHASED.
            if (JSONObject(purchase.originalJson).optInt("purchaseState", 1) == 4) {
                stateCode = PurchaseState.PENDING.value
            }

            return PurchaseState.valueMap[stateCode] ?: PurchaseState.UNSPECIFIED_STATE
        }

    override fun equals(other: Any?): Boolean = other is PurchaseWrapper && purchase == other.purchase

    override fun hashCode(): Int = purchase.hashCode()

    override fun toString(): String = purchase.toString()
}
