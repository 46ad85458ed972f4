/*
 * Paywall screen states: Idle, Error, or Loaded with yearly, weekly and lifetime cards plus button
 * and explanation texts.
 */
package paywall

sealed class PaywallState {
    object Idle : PaywallState()

    data class Loaded(
            val yearlyCard: PackageCardState,
            val weeklyCard: PackageCardState,
            val lifetimeCard: PackageCardState,
            val actionButtonText: ResourceText,
            val explanationText: ResourceText?
    ) : PaywallState()

    object Error : PaywallState()
}
