package skymodel

import download.AssetFile

/**
 * What a chosen item applies: a sky image (kept with its alpha), a tone's lookup image, or nothing
 * (the "None" tone).
 */
sealed class FeatureResult {

    class Argb(val image: AssetFile) : FeatureResult()

    class Rgb(val image: AssetFile) : FeatureResult()

    object Texture : FeatureResult()
}
