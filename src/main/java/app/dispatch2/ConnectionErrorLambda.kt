/*
 * On a Unit signal, shows a cancelable connection-error dialog whose retry button launches the
 * view model's feature job and whose dismiss button requests a forced back navigation.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirator.skychanger.R
import kotlin.jvm.internal.Lambda

internal class ConnectionErrorLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        val context = skyFragment.requireContext()
        // Both handlers are built before the dialog, so each button click only invokes a prepared
        // lambda.
        val onPositiveButtonClick = ViewModelLaunchLambda(skyFragment)
        val onNegativeButtonClick = FailureDialogLambda(skyFragment)

        MaterialAlertDialogBuilder(context)
            .setCancelable(true)
            .setTitle(R.string.connection_error)
            .setMessage(context.getString(R.string.internet_connection_msg_retry))
            .setPositiveButton(context.getString(R.string.try_again)) { _, _ -> onPositiveButtonClick() }
            .setNegativeButton(context.getString(R.string.not_now)) { _, _ -> onNegativeButtonClick() }
            .show()
    }
}
