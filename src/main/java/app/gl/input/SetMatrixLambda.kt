/*
 * A function object that sends each new matrix to the manager as an mvpMatrix update.
 */
package app.gl.input

class SetMatrixLambda(
    private val manager: GLInputManager
) : (MatrixValue) -> Unit {

    private val attribName = "mvpMatrix"

    override fun invoke(value: MatrixValue) = manager.updateAttribute(attribName, value)
}
