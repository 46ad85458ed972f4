/*
 * Walks a file tree lazily as a Sequence, yielding each child before its directory because the
 * direction is fixed to bottom-up. Each iterator keeps a stack of per-directory nodes; computeNext
 * asks the top node for its next entry, pushes a new node when that entry is a subdirectory, and
 * pops a node once it returns null. A plain file as root yields just itself, and a root that is
 * neither file nor directory yields nothing.
 */
package file.walk

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileTreeWalk(val root: File) : Sequence<File> {

    val direction: FileWalkDirection = FileWalkDirection.BOTTOM_UP
    val maxDepth: Int = Int.MAX_VALUE

    abstract class FileNode(val root: File) {
        abstract fun next(): File?
    }

    abstract class DirectoryNode(root: File) : FileNode(root)

    inner class FileTreeIterator() : AbstractIterator<File>() {

        /**
         * The stack size equals how many directories are open, and it is compared with maxDepth to
         * decide whether to descend further.
         */
        val stack = ArrayDeque<FileNode>()

        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileNode(root))
            } else {
                done()
            }
        }

        // Yields the single file once
        inner class SingleFileNode(rootFile: File) : FileNode(rootFile) {
            var visited = false

            override fun next(): File? {
                if (!visited) {
                    visited = true
                    return root
                }

                return null
            }
        }

        /**
         * Example for a root holding directory sub with b.txt: the root node gives sub, a node for
         * sub is pushed, then b.txt is yielded, then sub itself, then the sub node ends and is
         * popped, and finally root is yielded.
         */
        override fun computeNext() {
            val topNode = stack.peekFirst()

            if (topNode != null) {
                val file = topNode.next()
                if (file == null) {
                    stack.pop()
                    return computeNext()
                } else if (file == topNode.root || !file.isDirectory || stack.size >= maxDepth) {
                    setNext(file)
                    return
                } else {
                    stack.push(createNode(file))
                    return computeNext()
                }
            }

            done()
        }

        fun createNode(root: File): DirectoryNode {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryNode(root)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(root)
            }
        }

        // Yields the directory itself first, then its children
        inner class TopDownDirectoryNode(root: File) : DirectoryNode(root) {

            var rootVisited = false
            var children: Array<File>? = null
            var childIndex: Int = 0

            override fun next(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    val c = children

                    if (c != null) {
                        if (childIndex < c.size) {
                            return c[childIndex++]
                        }
                        return null
                    } else {
                        // Children are listed only on the second call; if listing fails the node
                        // ends right after yielding its directory.
                        val listFiles = root.listFiles()
                        if (listFiles == null)
                            return null
                        children = listFiles
                    }

                    if (children!!.isNotEmpty())
                        return children!![childIndex++]

                    return null
                }
            }
        }

        // Yields the children first, then the directory itself
        inner class BottomUpDirectoryNode(root: File) : DirectoryNode(root) {

            var rootVisited = false
            var children: Array<File>? = null
            var childIndex = 0
            var failed = false

            override fun next(): File? {
                // Listing is tried only once; a failed listing is flagged so it is not retried,
                // and the directory itself is still yielded.
                if (!failed && children == null) {
                    children = root.listFiles()
                    val c = children
                    if (c == null) {
                        failed = true
                    }
                }

                if (children != null && childIndex < children!!.size) {
                    return children!![childIndex++]
                } else if (!rootVisited) {
                    rootVisited = true
                    return root
                }

                return null
            }
        }
    }

    override fun iterator(): Iterator<File> {
        // A fresh iterator per call, so each pass over the sequence reads the disk again.
        return FileTreeIterator()
    }
}
