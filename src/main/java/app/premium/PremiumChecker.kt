package app.premium

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The user's premium status: what the billing service last reported (see SubscriptionSource),
 * checked when this is created; nothing stored on the device counts. [prefs] holds the purchase
 * screens' own settings.
 */
class PremiumChecker(context: Context, val subscription: SubscriptionSource) {

    val prefs: SharedPreferences = context.getSharedPreferences("purchase_prefs", Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences
        get() = prefs

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { subscription.check() }
    }

    /** The last reported status; false until the first check has answered. */
    fun isPremium(): Boolean = subscription.isPremium

    /** Checks again with the billing service, emits the answer and completes. */
    fun subscriptionFlow(): Flow<Boolean> = flow { emit(subscription.check()) }
}
