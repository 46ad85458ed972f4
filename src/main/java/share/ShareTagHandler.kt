/*
 * Publishes the tag as a new Event on featureViewModel.stringEvents when the device is connected.
 * Otherwise it shows the network error dialog, whose callback does nothing, and the tag is
 * dropped.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import app.core.throttle.Event
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda
import util.NetworkChecker

class ShareTagHandler(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(tag: String) {
        if (NetworkChecker.isConnected(fragment.requireContext()))
            fragment.featureViewModel.stringEvents.value = Event(tag)
        else DialogHelper.createNetworkErrorDialog(fragment.requireContext(), ShareOfflineDialogCallback(fragment)).show()
    }
}
