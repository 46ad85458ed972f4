package filtermapping

import app.premium.PremiumChecker

/**
 * Maps the catalogue's tone (filter) items to list rows; a premium user sees none of them locked
 * (GetSkiesCoroutine asks [premiumChecker]).
 */
class FilterEffectsMapper(val premiumChecker: PremiumChecker)
