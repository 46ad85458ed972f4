package app.solmevia.command

/**
 * value moved so that center becomes offset, and stretched by scale: remap(0.75f, 0.5f, 2f, 0f)
 * is 0.5.
 */
internal fun remap(value: Float, center: Float, scale: Float, offset: Float) = offset + (value - center) * scale
