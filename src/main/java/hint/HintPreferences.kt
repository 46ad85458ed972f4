package hint

import app.sky.HandledNode
import app.sky.SkyPreferences
import com.mirator.skychanger.R

/**
 * Which tools' hints have been shown: each tool's hint is shown once.
 */
class HintPreferences(private val dataSource: HintDataSource) {

    /**
     * The hint text of the tool tag the first time it is asked for (and marks it shown), else
     * null; unknown tags have no hint.
     */
    suspend fun getShownStatus(tag: String): Int? {
        val sky = dataSource.read().sky
        val node = nodeOf(sky, tag) ?: return null
        if (node.handled) return null
        dataSource.update { it.copy(sky = markHandled(it.sky, tag)) }
        return hintOf(tag)
    }

    private fun nodeOf(sky: SkyPreferences, tag: String): HandledNode? = when (tag) {
        "fix" -> sky.adjustment
        "sky" -> sky.sky
        "tone" -> sky.tone
        "shift" -> sky.shift
        "horizon" -> sky.horizon
        "details" -> sky.details
        "opacity" -> sky.opacity
        else -> null
    }

    private fun markHandled(sky: SkyPreferences, tag: String): SkyPreferences {
        val handled = HandledNode(true)
        return when (tag) {
            "fix" -> sky.copy(adjustment = handled)
            "sky" -> sky.copy(sky = handled)
            "tone" -> sky.copy(tone = handled)
            "shift" -> sky.copy(shift = handled)
            "horizon" -> sky.copy(horizon = handled)
            "details" -> sky.copy(details = handled)
            else -> sky.copy(opacity = handled)
        }
    }

    private fun hintOf(tag: String): Int = when (tag) {
        "fix" -> R.string.hint_fix
        "sky" -> R.string.hint_sky
        "tone" -> R.string.hint_tone
        "shift" -> R.string.hint_shift
        "horizon" -> R.string.hint_horizon
        "details" -> R.string.hint_details
        else -> R.string.hint_opacity
    }
}
