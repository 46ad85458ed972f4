package app.gl

/**
 * How an image is fitted into its container: CENTER_INSIDE shows all of it, CENTER_CROP fills the
 * container and cuts off what overflows.
 */
enum class ScaleType {
    CENTER_INSIDE,
    CENTER_CROP
}
