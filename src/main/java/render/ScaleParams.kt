package render

/**
 * The sky's zoom: the zoom it needs to cover the canvas, the zoom applied, and the largest offset
 * that keeps it covering.
 */
class ScaleParams {
    var targetZoom = 1f
    var zoom = 1f
    var maxOffset = 0f
}
