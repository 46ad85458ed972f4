package paywall

import android.content.Context

/**
 * Pairs a string resource id with a list of string params.
 */
data class ResourceText(
        val stringResource: Int,
        val params: List<String> = emptyList()
) {
    /** The string with its params filled in. */
    fun format(context: Context): String = context.getString(stringResource, *params.toTypedArray())
}
