/*
 * Creates a DownloadManager bound to the given listener, and can be written as a lambda.
 */
package download

fun interface DownloadFactory<T> {
    fun create(listener: DownloadManager.DownloadListener<T>): DownloadManager<T>
}
