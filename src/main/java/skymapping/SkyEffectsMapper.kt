package skymapping

import app.premium.PremiumChecker

/**
 * Maps the catalogue's sky items to list rows; a premium user sees none of them locked
 * (GetSkiesCoroutine asks [premiumChecker]).
 */
class SkyEffectsMapper(val premiumChecker: PremiumChecker)
