/*
 * No-argument callback given to the network error dialog; calling it does nothing.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import kotlin.jvm.internal.Lambda

class ShareOfflineDialogCallback(private val fragment: ShareFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }
}
