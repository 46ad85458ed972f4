package ai.prinolix.editor.listing.model.metadata

import sources.DrawableSource

/** A slider tool of the editor's feature list: its icon, range and default value. */
class SliderResourceMetadata(
    resId: Int,
    val min: Float,
    val max: Float,
    val defaultValue: Float
) : DrawableSource(resId)
