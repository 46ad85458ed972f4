package sources

import android.net.Uri
import asset.AssetSource

/** A row drawn from a content or file Uri. */
class UriAssetSource(val uri: Uri) : AssetSource
