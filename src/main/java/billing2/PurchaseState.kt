/*
 * Purchase states keyed by integer value; valueMap finds a state from its value.
 */
package billing2

enum class PurchaseState(val value: Int) {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    companion object {
        val valueMap = values().associateBy(PurchaseState::value)
    }
}
