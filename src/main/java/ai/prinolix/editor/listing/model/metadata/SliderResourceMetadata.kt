package ai.prinolix.editor.listing.model.metadata

import asset.AssetSource

/** A slider tool of the editor's feature list: its range and default value. */
data class SliderResourceMetadata(
    val min: Float,
    val max: Float,
    val defaultValue: Float
) : AssetSource
