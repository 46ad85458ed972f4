package skymodel

import app.model.AssetItemState

/**
 * An item of a sky or tone list that has been chosen, with what applying it takes.
 */
data class FeatureRequest(
    val item: AssetItemState,
    val result: FeatureResult
)
