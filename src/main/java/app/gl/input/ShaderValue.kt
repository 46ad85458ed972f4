package app.gl.input

/**
 * A value that a shader input holds; apply uploads it to the given location of the program in use.
 */
interface ShaderValue<T> {

    fun apply(location: Int)

    fun remap(range: RemapRange): ShaderValue<T>
}
