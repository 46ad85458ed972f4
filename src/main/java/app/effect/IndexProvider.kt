/*
 * Declares a suspending lookup from a framebuffer id to an Int index.
 */
package app.effect

interface IndexProvider {

    suspend fun computeIndex(framebufferId: Int): Int
}
