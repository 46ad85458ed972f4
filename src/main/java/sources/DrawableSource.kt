package sources

import asset.AssetSource

/** A row drawn from a drawable resource. */
open class DrawableSource(@JvmField val resId: Int) : AssetSource
