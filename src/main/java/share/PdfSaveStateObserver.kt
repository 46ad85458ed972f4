/*
 * Turns each ShareResult into the state of the fragment's pdfOption row: the spinner is shown
 * while loading and swapped for the check mark once a result arrives, and every state is logged.
 * Every binding access is null-safe, so a result that arrives after the view is gone changes
 * nothing on screen.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import ai.prinolix.editor.share.ShareResult
import android.util.Log
import android.view.View
import kotlin.jvm.internal.Lambda

class PdfSaveStateObserver(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<ShareResult, Unit> {

    /**
     * Same state handling as PngSaveStateObserver, but applied to the secondary item.
     */
    override fun invoke(result: ShareResult) {
        when (result) {
            is ShareResult.Loading -> {
                Log.d("ShareFragment", "setObservers: loading")
                fragment.binding?.pdfOption?.loadingSpinner?.visibility = View.VISIBLE
            }
            is ShareResult.Success -> {
                Log.d(
                    "ShareFragment", "setObservers: success ${result.contentUri}"
                )
                // INVISIBLE keeps the spinner's space in the layout, while the png observer uses
                // GONE.
                fragment.binding?.pdfOption?.loadingSpinner?.visibility = View.INVISIBLE
                fragment.binding?.pdfOption?.checkView?.visibility = View.VISIBLE
            }
            is ShareResult.Failure -> {
                Log.d("ShareFragment", "setObservers: failure")
                fragment.binding?.pdfOption?.loadingSpinner?.visibility = View.INVISIBLE
                // A failure shows the same check mark as a success; only the log line differs.
                fragment.binding?.pdfOption?.checkView?.visibility = View.VISIBLE
            }
        }
    }
}
