package editor.session

/**
 * The task bar slider of the tool on screen: its range, the tool's default and its value.
 */
data class SliderState(
    val min: Float,
    val max: Float,
    val defaultValue: Float,
    val value: Float
) {
    val valueFrom get() = min
    val valueTo get() = max

    fun withValue(value: Int) = copy(value = value.toFloat())
}
