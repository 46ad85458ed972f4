package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.mirator.skychanger.R

/** The app's small alert dialogs. */
object DialogHelper {

    /**
     * Says that there is no internet connection; its button closes it and runs [onAction] (the
     * caller's way on, e.g. go on to the gallery, or nothing).
     */
    fun createNetworkErrorDialog(context: Context, onAction: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.no_internet_title)
            .setMessage(R.string.no_internet_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onAction()
            }
            .create()
}
