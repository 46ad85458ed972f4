/*
 * Maps each picker result to a loading change and a follow-up: Reset shows the loader with clicks
 * blocked, Picked hides it and publishes the content URI as an Event to the feature view model,
 * and Cancelled hides it and shows the error dialog.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.core.throttle.Event
import app.loader.PickerResult
import kotlin.jvm.internal.Lambda

internal class ResultDispatchLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1),
    Function1<PickerResult, Unit> {

    override fun invoke(result: PickerResult) {
        when (result) {
            is PickerResult.Reset -> {
                // The arguments are visibility and then click blocking, in the same order
                // ToggleLoadingLambda passes them.
                skyFragment.setLoading(true, true)
            }
            is PickerResult.Picked -> {
                skyFragment.setLoading(false, false)

                skyFragment.featureViewModel.uriEvents.value = Event(result.contentUri)
            }
            is PickerResult.Cancelled -> {
                skyFragment.setLoading(false, false)

                skyFragment.showErrorDialog()
            }
        }
    }
}
