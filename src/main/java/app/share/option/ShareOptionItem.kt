package app.share.option

/**
 * One entry of the share option list: its target and the icon the row shows. The binding reads
 * both as fields.
 */
data class ShareOptionItem(@JvmField val type: options.ShareOption, @JvmField val iconRes: Int)
