package sources

import asset.AssetSource

/** A row drawn from any image model Glide loads (a path, a URL, a File). */
class ModelSource(@JvmField val model: Any) : AssetSource
