/*
 * Picks the dialog for a failure: a NoInternetException shows the exit dialog, and any other
 * throwable shows the generic error dialog.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.network2.NoInternetException
import kotlin.jvm.internal.Lambda

internal class ErrorHandlerLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        if (error is NoInternetException) {
            skyFragment.showExitDialog()
        } else {
            skyFragment.showErrorDialog()
        }
    }
}
