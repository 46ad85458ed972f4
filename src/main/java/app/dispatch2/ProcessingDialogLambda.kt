/*
 * Shows a processing dialog in the fragment's child fragment manager for each loader state marked
 * visible; invisible states are ignored here.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import app.fragment.base.ProcessingDialogFragment
import app.loader.LoaderState
import kotlin.jvm.internal.Lambda

internal class ProcessingDialogLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(1), Function1<LoaderState, Unit> {

    override fun invoke(state: LoaderState) {
        if (state.isVisible) {
            val listener = BooleanHandler(skyFragment)
            // A repeated visible state shows another dialog instance under the same tag.
            ProcessingDialogFragment(listener).show(skyFragment.childFragmentManager, "ProcessingDialog")
        }
    }
}
