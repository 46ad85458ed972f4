/*
 * A uniform whose starting value and every later value pass through its RemapRange.
 */
package app.gl.input

class RangedShaderUniform<T : Number>(
    name: String,
    value: ShaderValue<T>,
    private val range: RemapRange
) : ShaderUniform<T>(name, value.remap(range)) {

    /**
     * The remap and the field assignment happen at once; only the GL upload waits until the
     * updater runs.
     */
    override fun createUpdater(value: ShaderValue<*>): suspend () -> Unit {
        val remappedValue = value.remap(range)
        this.value = remappedValue
        return { this.value.apply(location) }
    }

}
