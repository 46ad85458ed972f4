package billingerror

import billing2.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * A failed billing call, with the response code it failed with; codes the app does not know
 * become ERROR.
 */
class BillingException(message: String, val code: BillingResponseCode) : Exception(message) {

    constructor(result: BillingResult) : this(
        result.debugMessage,
        BillingResponseCode.responseCodeMap[result.responseCode] ?: BillingResponseCode.ERROR
    )
}
