/*
 * Sends log calls to a set of planted trees. The trees array is replaced as a whole and marked
 * volatile, and the broadcast forest reads the current array on each call. It passes the message
 * to each tree in array order, so nothing is logged when no tree is planted.
 */
package logging

object Logging {
    /**
     * Sets the tag on each planted tree for the current thread only, and it stays until that
     * thread sets a tag again.
     */
    fun tag(tag: String): LogTree {
        // Every tree remembers the tag for the calling thread only
        trees.forEach { it.tag.set(tag) }
        return forest
    }

    val forest = BroadcastTree()

    /** Sends [message] to every planted tree. */
    fun log(message: String, vararg args: Any?) = forest.logMessage(message, *args)

    @Volatile
    var trees: Array<LogTree> = emptyArray()

    abstract class LogTree {
        val tag: ThreadLocal<String> = ThreadLocal<String>()

        abstract fun logMessage(
            messageString: String,
            vararg args: Any?
        )

        abstract fun logFormatted(
            messageString: String,
            vararg args: Any?
        )
    }

    class BroadcastTree : LogTree() {
        override fun logMessage(messageString: String, vararg args: Any?) {
            with(trees) {
                forEach {
                    it.logMessage(messageString, *args)
                }
            }
        }

        override fun logFormatted(messageString: String, vararg args: Any?) {
            with(trees) {
                forEach {
                    it.logFormatted(messageString, *args)
                }
            }
        }
    }
}
