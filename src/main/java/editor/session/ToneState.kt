package editor.session

import app.model.AssetItemState

/**
 * A chosen list item (a sky or a tone, null for none) and the intensity it is applied at.
 */
data class ToneState(
    val selection: AssetItemState?,
    val intensity: Int
) {
    fun withItem(item: AssetItemState?, intensity: Int) = copy(selection = item, intensity = intensity)
}
