package app.model

import asset.AssetSource
import asset.EffectMetadata

/**
 * What a row shows and applies. type is the list it belongs to ("sky", "tone", or a label's own
 * tag), id the tag of its category (which names the asset folder), title the displayed name and
 * source what the row is drawn from and applies (metadata, style, icon).
 */
data class EffectData(
    @JvmField val type: String,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val source: AssetSource
) {
    /** Items of one category share the id; the name tells them apart. */
    val category: String get() = title

    val metadata: AssetSource get() = source
}
