/*
 * Maps a memory figure to a maximum resolution; the first band whose limit exceeds the input wins,
 * e.g. 2500 gives 2400, 5500 gives 4000 and 8011 or more gives 6000.
 */
package app.gl

object ResolutionPicker {

    fun maxResolutionFor(memory: Int): Int {
        return when {
            memory < 1011 -> {
                1920
            }
            memory < 2011 -> {
                1920
            }
            memory < 3011 -> {
                2400
            }
            memory < 4011 -> {
                3000
            }
            memory < 5011 -> {
                3000
            }
            memory < 6011 -> {
                4000
            }
            memory < 7011 -> {
                4000
            }
            memory < 8011 -> {
                5000
            }
            else -> {
                6000
            }
        }
    }
}
