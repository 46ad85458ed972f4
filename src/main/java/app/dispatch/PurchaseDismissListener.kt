/*
 * A fragment result listener that writes a debug log line for each result and reads the
 * purchaseFragmentDismiss boolean from the bundle.
 */
package app.dispatch

import android.os.Bundle
import android.util.Log

object PurchaseDismissListener : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        Log.d("HomeContainerFragment", "setFragmentResultListener")
        bundle.getBoolean("purchaseFragmentDismiss")
    }
}
