/*
 * Applies one slider value to the tool named by the current message event. It updates the matching
 * field of skySelection and executes the command that pushes the value into the graph. It also
 * fires a refresh event when the value lands on the slider's min, max or default.
 */
package app.dispatch2

import ai.prinolix.solmevia.ui.SkyViewModel
import app.solmevia.command.SkyClarityCommand
import app.solmevia.command.SkyHeightCommand
import app.solmevia.command.SkyIntensityCommand
import app.solmevia.command.SkyOpacityCommand
import app.solmevia.command.SkyShiftCommand
import app.solmevia.command.VibranceTask

class SlideHandler(val viewModel: SkyViewModel, val value: Int) {
    suspend fun run() {
        viewModel.run {
            // Example: with min 0, max 100 and default 50, the values 0, 50 and 100 post a
            // refresh, but 37 does not; a null sliderState skips this check.
            if (sliderState.value != null && (value.toFloat() == sliderState.value!!.min || value.toFloat() == sliderState.value!!.max || value.toFloat() == sliderState.value!!.defaultValue)) refreshEvent.value = app.core.throttle.Event(Unit)
            when (messageEvent.value?.content) {
                "sky" -> {
                    val skyFeatureState = skySelection.value?.sky
                    // Sky and tone change only when one is already selected; the copy keeps the
                    // existing selection and passes value as the second field.
                    if (skyFeatureState != null) {
                         skySelection.value = skySelection.value?.copy(sky = skyFeatureState.copy(skyFeatureState.selection, value))
                        VibranceTask(graph, value).execute()
                    }
                }
                "tone" -> {
                    val toneFeatureState = skySelection.value?.tone
                    if (toneFeatureState != null) {
                        skySelection.value = skySelection.value?.copy(tone = toneFeatureState.copy(toneFeatureState.selection, value))
                        SkyIntensityCommand(graph, value).execute()
                    }
                }
                "shift" -> {
                    // For these plain fields, a null skySelection stays null, but the command
                    // still executes.
                    skySelection.value = skySelection.value?.copy(shift = value)
                    SkyShiftCommand(graph, value).execute()
                }
                "opacity" -> {
                    skySelection.value = skySelection.value?.copy(opacity = value)
                    SkyOpacityCommand(graph, value).execute()
                }
                "details" -> {
                    skySelection.value = skySelection.value?.copy(details = value)
                    SkyClarityCommand(graph, value).execute()
                }
                "horizon" -> {
                    skySelection.value = skySelection.value?.copy(horizon = value)
                    SkyHeightCommand(graph, value).execute()
                }
            }
        }
    }
}
