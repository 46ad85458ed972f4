/*
 * Each setter writes into params and returns this builder, so calls chain. show() copies every
 * field into a MaterialAlertDialogBuilder and displays the result. The message has no setter here
 * and can only be set through params.
 */
package alerts

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Collects a simple alert (title, message, one button) in params and shows it.
 */
class AlertBuilder(private val context: Context) {

    class Params {
        /**
         * True by default, so the dialog can be dismissed without the button unless this is
         * changed.
         */
        var cancelable = true
        var title: CharSequence? = null
        var message: CharSequence? = null
        var buttonText: CharSequence? = null
        var buttonListener: DialogInterface.OnClickListener? = null
    }

    val params = Params()

    /**
     * Resolves the string resource at once with the builder's context.
     */
    fun setTitle(titleId: Int) = apply { params.title = context.getText(titleId) }

    fun setButton(text: CharSequence, listener: DialogInterface.OnClickListener) = apply {
        params.buttonText = text
        params.buttonListener = listener
    }

    /**
     * Each call builds and shows a new dialog from params as they are at that moment.
     */
    fun show(): AlertDialog = MaterialAlertDialogBuilder(context)
        .setTitle(params.title)
        .setMessage(params.message)
        .setCancelable(params.cancelable)
        .setPositiveButton(params.buttonText, params.buttonListener)
        .show()
}
