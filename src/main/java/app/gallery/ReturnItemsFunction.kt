/*
 * Ignores its argument and always returns the list it was built with.
 */
package app.gallery

import model.AlbumItem

class ReturnItemsFunction(private val items: List<AlbumItem>) :
    Function1<List<AlbumItem>, List<AlbumItem>> {
    override fun invoke(ignore: List<AlbumItem>): List<AlbumItem> {
        return items
    }
}
