/*
 * Pairs caller data with the remote path to fetch and its local target.
 */
package download

data class DownloadRequest<T>(
    val data: T,
    val remotePath: String,
    val localAsset: AssetFile
)
