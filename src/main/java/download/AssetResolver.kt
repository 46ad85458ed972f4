/*
 * Lets callers supply how an image path and name become an AssetFile.
 */
package download

fun interface AssetResolver {
    fun resolve(imagePath: String, imageFileName: String): AssetFile
}
