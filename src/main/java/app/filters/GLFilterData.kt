/*
 * Holds a vertex and fragment shader pair with its inputs; the Source getters return the same
 * strings.
 */
package app.filters

import app.gl.input.ShaderAttribute

data class GlFilterData(
    val vertexShader: String,
    val fragmentShader: String,
    val inputs: List<ShaderAttribute>
) {
    val vertexShaderSource get() = vertexShader
    val fragmentShaderSource get() = fragmentShader
}
