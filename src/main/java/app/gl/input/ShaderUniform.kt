/*
 * A ShaderAttribute whose value is typed by T, adding no behaviour.
 */
package app.gl.input

open class ShaderUniform<T>(
    name: String,
    value: ShaderValue<T>
) : ShaderAttribute(name, value)
