package sources

import asset.AssetSource

/** A row whose thumbnail is drawn through ThumbnailTransformation. */
class TransformedSource : AssetSource
