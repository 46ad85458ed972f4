package selection

import download.AssetFile

/** How a selection applies: a sky image with its blend mode, a tone lookup image, or nothing. */
sealed class SelectionStatus {
    object None : SelectionStatus()

    data class Sky(val asset: AssetFile, val blend: String, val is3d: Boolean) : SelectionStatus()

    data class Tone(val asset: AssetFile) : SelectionStatus()
}
