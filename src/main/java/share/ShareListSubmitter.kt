/*
 * Hands a list to the fragment's adapter, treating it as a list of ShareOptionItem.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import app.share.option.ShareOptionItem
import kotlin.jvm.internal.Lambda

class ShareListSubmitter(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<List<*>, Unit> {

    override fun invoke(list: List<*>) {
        // Generics are erased, so a wrong element type is not caught here; it fails only when the
        // adapter reads that item.
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.submitList(list as List<ShareOptionItem>)
    }
}
