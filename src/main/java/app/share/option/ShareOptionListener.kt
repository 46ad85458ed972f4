package app.share.option

/**
 * Told which target the user tapped in the share option list.
 */
interface ShareOptionListener {
    fun shareTo(optionType: options.ShareOption)
}
