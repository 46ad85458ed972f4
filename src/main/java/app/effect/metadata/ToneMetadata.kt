/*
 * Data class holding a tone effect's premium flag, default intensity, asset name and thumbnail
 * paths for the asset and metadata interfaces.
 */
package app.effect.metadata

import asset.AssetSource
import asset.EffectMetadata
import asset.FileAssetSource
import download.AssetFile

data class ToneMetadata private constructor(
    override val isPremium: Boolean,
    val defaultIntensity: Int,
    val localAsset: AssetFile?,
    val asset: String,
    override val thumb: String,
    override val localThumbDir: String,
    override val remoteThumbDir: String
) : EffectMetadata, AssetSource, FileAssetSource {

    /**
     * Unlike the sky metadata, the caller picks defaultIntensity here; localAsset is set to null,
     * as only the private primary constructor takes it.
     */
    constructor(
        isPremium: Boolean,
        defaultIntensity: Int,
        asset: String,
        thumb: String,
        localThumbDir: String,
        remoteThumbDir: String
    ) : this(isPremium, defaultIntensity, null, asset, thumb, localThumbDir, remoteThumbDir)
}
