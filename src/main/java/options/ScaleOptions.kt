package options

/**
 * Bounds a bitmap is reduced to.
 */
class ScaleOptions {
    var maxWidth = Int.MAX_VALUE
    var maxHeight = Int.MAX_VALUE
}
