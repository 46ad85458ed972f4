/*
 * Stateless singleton callback that logs the premium flag it receives under the ShareFragment tag.
 */
package share

import android.util.Log
import kotlin.jvm.internal.Lambda

object PremiumLogger : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(isPremium: Boolean) {
        Log.d("ShareFragment", "isPremium: $isPremium")
    }
}
