/*
 * Pairs a Porter-Duff blend mode with a colour for one brush paint.
 */
package app.brush

import android.graphics.PorterDuff

data class BrushConfigs(
    val porterDuffMode: PorterDuff.Mode,
    val color: Int
)
