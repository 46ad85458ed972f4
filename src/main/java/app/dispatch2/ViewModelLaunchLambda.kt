/*
 * Launches InitFeatureJob for the fragment's sky view model on the IO dispatcher in
 * viewModelScope, so the job is tied to the view model's life rather than the fragment's.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class ViewModelLaunchLambda(private val skyFragment: SkyFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val viewModel = skyFragment.skyViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO, block = InitFeatureJob(viewModel))
    }
}
