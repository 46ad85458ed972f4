/*
 * Data class holding a sky effect's blend name, 3D and premium flags, asset name and thumbnail
 * paths for the asset and metadata interfaces.
 */
package app.effect.metadata

import asset.AssetSource
import asset.EffectMetadata
import asset.FileAssetSource
import download.AssetFile

data class SkyMetadata private constructor(
    val blend: String,
    val is3d: Boolean,
    val defaultIntensity: Int,
    override val isPremium: Boolean,
    val asset: String,
    val localAsset: AssetFile?,
    override val thumb: String,
    override val localThumbDir: String,
    override val remoteThumbDir: String
) : EffectMetadata, AssetSource, FileAssetSource {

    /**
     * Sets defaultIntensity to 50 and localAsset to null; only the private primary constructor
     * takes those two values.
     */
    constructor(
        blend: String,
        is3d: Boolean,
        isPremium: Boolean,
        asset: String,
        thumb: String,
        localThumbDir: String,
        remoteThumbDir: String
    ) : this(blend, is3d, 50, isPremium, asset, null, thumb, localThumbDir, remoteThumbDir)
}
