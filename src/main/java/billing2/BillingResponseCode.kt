/*
 * Enumerates billing response outcomes and maps integer response codes to them through
 * responseCodeMap, whose keys run from -3 to 8.
 */
package billing2

enum class BillingResponseCode {
    SERVICE_TIMEOUT,
    FEATURE_NOT_SUPPORTED,
    SERVICE_DISCONNECTED,
    OK,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED;

    companion object {
        /**
         * Looking up a code outside -3..8 returns null, so each caller must supply its own
         * fallback.
         */
        val responseCodeMap = mapOf(
            -3 to SERVICE_TIMEOUT,
            -2 to FEATURE_NOT_SUPPORTED,
            -1 to SERVICE_DISCONNECTED,
             0 to OK,
             1 to USER_CANCELED,
             2 to SERVICE_UNAVAILABLE,
             3 to BILLING_UNAVAILABLE,
             4 to ITEM_UNAVAILABLE,
             5 to DEVELOPER_ERROR,
             6 to ERROR,
             7 to ITEM_ALREADY_OWNED,
             8 to ITEM_NOT_OWNED
        )
    }
}
