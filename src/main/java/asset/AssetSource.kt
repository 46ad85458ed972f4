package asset

/** What a list row is drawn from: effect metadata, a style, an icon, an image model. */
interface AssetSource
