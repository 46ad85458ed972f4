package skymodel

import app.model.AssetItemState
import download.AssetFile

/** An item chosen in the sky or tone list, with what applying it takes. */
data class FeatureRequest(val item: AssetItemState, val result: FeatureResult)

/** What a chosen item applies: a sky image (with alpha), a tone lookup image, or no image ("None"). */
sealed class FeatureResult {
    class Argb(val image: AssetFile) : FeatureResult()

    class Rgb(val image: AssetFile) : FeatureResult()

    object Texture : FeatureResult()
}
