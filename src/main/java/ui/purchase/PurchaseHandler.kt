/*
 * Runs a billing purchase flow from an activity and reacts to the result. A completed purchase is
 * consumed, a premium flag is saved to shared preferences and the activity is relaunched. Pending,
 * invalid or failed results only show a toast. purchaseSku launches the flow and passes the result
 * straight to validateAndAcknowledge.
 */
package ui.purchase

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.billing.BillingRepository
import billing2.BillingResponseCode
import billing2.PurchaseState
import billing2.PurchaseWrapper
import billing2.Result
import billing2.SkuDetailsWrapper
import app.premium.PremiumChecker
import java.time.Period

class PurchaseHandler(
    private val activity: Activity,
    private val billing: BillingRepository,
    private val preferences: PremiumChecker,
) {
    suspend fun purchaseSku(productType: SkuDetailsWrapper, productId: String) {
        val purchaseResult = billing.launchPurchaseFlow(activity, productType)
        validateAndAcknowledge(purchaseResult, productType)
    }
    
    suspend fun validateAndAcknowledge(purchaseResult: Result<PurchaseWrapper>, productType: SkuDetailsWrapper) {
        when (purchaseResult) {
            is Result.Success -> {
                val purchase = purchaseResult.data as PurchaseWrapper
                when (purchase.purchaseState) {
                    PurchaseState.PURCHASED -> {
                        showToast("Your purchase was successful, restart app for changes to apply")
                        // Only this state falls through to the flag and the restart below, because
                        // every other branch returns.
                        billing.consumePurchase(purchase)
                    }
                    PurchaseState.PENDING -> {
                        showToast("Your purchase is pending")
                        return
                    }
                    PurchaseState.UNSPECIFIED_STATE -> {
                        showToast("Invalid purchase state")
                        return
                    }
                    else -> return
                }
                
                // apply updates the in-memory value at once and finishes the disk write in the
                // background.
                preferences.sharedPreferences.edit().putBoolean("sub_key", true).apply()
                // A trial period such as P7D parses to 7 days, and so does P1W. A missing or
                // malformed period becomes null through the catch.
                val freeTrialPeriod = try {
                    Period.parse(productType.freeTrialPeriod).days.toString()
                } catch (e: Exception) {
                    null
                }
                
                // Restart activity to apply changes
                val intent = Intent(activity, activity::class.java)
                // Clearing the task and starting a new one rebuilds the activity from scratch, so
                // the saved flag is read again.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            is Result.Error -> {
                // A user cancellation stays silent; every other billing error shows the same
                // message.
                if (purchaseResult.code != BillingResponseCode.USER_CANCELED) {
                    showToast("Failed to proceed with purchase")
                }
            }
        }
    }
    
    fun showToast(message: String) {
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
