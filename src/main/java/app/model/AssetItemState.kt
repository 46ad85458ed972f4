package app.model

import asset.EffectMetadata

/**
 * One row of a selection list. An item with effect metadata is Remote until the download manager
 * finds its file; any other row is Local.
 */
data class AssetItemState(
    @JvmField val type: AssetItemType,
    @JvmField val asset: EffectData,
    @JvmField val selected: Boolean = false,
    @JvmField val applied: Boolean = false,
    val state: Status = if (asset.source is EffectMetadata) Status.Remote else Status.Local,
    val index: Int = 0,
    val column: Int = 0,
    val row: Int = 0
)
