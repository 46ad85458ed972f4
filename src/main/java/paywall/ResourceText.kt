package paywall

/**
 * Pairs a string resource id with a list of string params.
 */
data class ResourceText(
        val stringResource: Int,
        val params: List<String>
)
