/*
 * Contract for inputs that are bound before a draw and later unbound.
 */
package app.gl.input

interface AttribBinding {

    fun bind()

    fun unbind()

}
