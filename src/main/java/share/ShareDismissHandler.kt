/*
 * Callback that dismisses the given ShareFragment on every call and ignores its Unit argument.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import kotlin.jvm.internal.Lambda

class ShareDismissHandler(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(value: Unit) {
        fragment.dismiss()
    }
}
