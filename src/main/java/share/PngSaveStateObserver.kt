/*
 * Turns each ShareResult into the state of the fragment's pngOption row: the spinner is shown
 * while loading and swapped for the check mark when a result arrives, and every state is logged.
 * Each binding access is null-safe, so the UI is left alone once the binding is gone.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import ai.prinolix.editor.share.ShareResult
import android.util.Log
import android.view.View
import kotlin.jvm.internal.Lambda

class PngSaveStateObserver(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<ShareResult, Unit> {

    override fun invoke(result: ShareResult) {
        when (result) {
            is ShareResult.Loading -> {
                Log.d("ShareFragment", "setObservers: loading")
                fragment.binding?.pngOption?.loadingSpinner?.visibility = View.VISIBLE
            }
            is ShareResult.Success -> {
                Log.d(
                    "ShareFragment", "setObservers: success ${result.contentUri}"
                )
                // GONE takes the spinner out of the layout entirely.
                fragment.binding?.pngOption?.loadingSpinner?.visibility = View.GONE
                fragment.binding?.pngOption?.checkView?.visibility = View.VISIBLE
            }
            is ShareResult.Failure -> {
                Log.d("ShareFragment", "setObservers: failure")
                fragment.binding?.pngOption?.loadingSpinner?.visibility = View.GONE
                // A failure also shows the check mark, the same as a success.
                fragment.binding?.pngOption?.checkView?.visibility = View.VISIBLE
            }
        }
    }
}
