package app.gl

object ResolutionPicker {

    /**
     * Each bound is exclusive: 1010 gives 1920, 3011 gives 3000, and every value from 8011 up
     * gives 6000. A negative value gives 1920.
     */
    fun maxResolutionFor(pixelAmount: Int): Int {
        return when {
            pixelAmount < 1011 -> {
                1920
            }
            pixelAmount < 2011 -> {
                1920
            }
            pixelAmount < 3011 -> {
                2400
            }
            pixelAmount < 4011 -> {
                3000
            }
            pixelAmount < 5011 -> {
                3000
            }
            pixelAmount < 6011 -> {
                4000
            }
            pixelAmount < 7011 -> {
                4000
            }
            pixelAmount < 8011 -> {
                5000
            }
            else -> {
                6000
            }
        }
    }
}
