package ai.prinolix.editor.listing.model.metadata

import asset.AssetSource

/** A source whose content lives on the asset server until it has been downloaded. */
interface RemoteAssetSource : AssetSource {
    fun isDownloaded(): Boolean
}
