package app.effect.source

import app.model.Gradient
import asset.AssetSource

/**
 * The look of a row without an image (the "None" tone): a background colour and the gradients of
 * its unselected (start) and selected (end) state.
 */
data class EffectStyle(
    val backgroundColor: Int,
    val gradientStart: Gradient,
    val gradientEnd: Gradient
) : AssetSource

/** A category label drawn with the category's background gradient (none when the data has none). */
data class EffectStyleWrapper(val gradient: Gradient?) : AssetSource
