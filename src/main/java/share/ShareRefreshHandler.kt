/*
 * Callback that asks the fragment's featureViewModel to reset through requestReset on each call,
 * ignoring its Unit argument.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import kotlin.jvm.internal.Lambda

class ShareRefreshHandler(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(value: Unit) {
        fragment.featureViewModel.requestReset()
    }
}
