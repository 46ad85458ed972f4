package sources

import asset.AssetSource

/** A row drawn from a drawable resource. */
class DrawableSource(@JvmField val resId: Int) : AssetSource
