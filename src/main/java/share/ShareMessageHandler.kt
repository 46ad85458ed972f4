/*
 * Callback that starts the fragment's activityLauncher with the received string as its input, once
 * per call.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import kotlin.jvm.internal.Lambda

class ShareMessageHandler(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(message: String) {
        fragment.activityLauncher.launch(message)
    }
}
