package selection

import app.model.AssetItemState

/** The item chosen in a sky or tone list and what applying it needs. */
data class ItemSelection(val item: AssetItemState, val status: SelectionStatus)
