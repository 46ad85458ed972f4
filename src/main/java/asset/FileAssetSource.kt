package asset

/**
 * A thumbnail file: thumb is bundled under the asset folder localThumbDir, else it is read from
 * remoteThumbDir.
 */
interface FileAssetSource : AssetSource {
    val thumb: String
    val localThumbDir: String
    val remoteThumbDir: String
}
