package app.status

import app.premium.PremiumChecker
import status.HasStatus

/**
 * Premium as a status flag: true while the user has premium (so ads and locks are off).
 */
class PremiumStatus(private val premiumChecker: PremiumChecker) : HasStatus {
    override val status: Boolean
        get() = premiumChecker.isPremium()
}
