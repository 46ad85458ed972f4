/*
 * Switches the sky editor UI to the tool named by a tag. Each known tag sets the draw/erase state
 * and toggles the toolbar slider. For slider tools it seeds the slider from the asset's slider
 * metadata and the current selection's value. It then posts the surface and shows a one-time hint.
 * Whatever the tag, it finally publishes the tag as the message event and posts a loader state
 * with both flags false; SlideHandler reads that message event to decide which setting a slider
 * move changes.
 */
package app.dispatch2

import ai.prinolix.editor.listing.model.metadata.SliderResourceMetadata
import ai.prinolix.solmevia.ui.SkyViewModel
import android.util.Log
import app.loader.LoaderState
import app.model.AssetItemState
import editor.session.SliderState
import ui.drawing.DrawEraseState

class ShowFeatureHandler(val tag: String, val viewModel: SkyViewModel, val feature: AssetItemState) {
    fun run() {
        Log.d("SkyViewModel", "showFeature(tag: $tag)")
        // An unknown tag matches no branch, so only the message and loader events below are
        // posted.
        when (tag) {
            "opacity" -> {
                viewModel.run {
                    // copy keeps the other draw/erase fields; if no state exists yet, a fresh one
                    // is created with only enabled set.
                    drawEraseState.value = drawEraseState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)
                    toolbarStateInternal.value = toolbarStateInternal.value?.withSliderEnabled(true)
                    // The cast requires this tool's asset to carry SliderResourceMetadata and
                    // throws otherwise. A stored selection value wins over the default: with
                    // opacity 40 stored, the slider starts at 40f, and with no selection it starts
                    // at data.defaultValue.
                    feature.asset.metadata.run { this as SliderResourceMetadata }.let { data ->
                        val value = skySelection.value?.opacity?.toFloat() ?: data.defaultValue
                        sliderState.value = SliderState(data.min, data.max, data.defaultValue, value)
                    }
                    postSurface(this)
                    showHintIfNotShownBefore(tag)
                }

            }
            "fix" -> {
                 viewModel.run {
                     // "fix" is the only tool that enables drawing and erasing; it turns the
                     // slider off without touching sliderState.
                     drawEraseState.value = drawEraseState.value?.copy(enabled = true) ?: DrawEraseState(enabled = true)
                 toolbarStateInternal.value = toolbarStateInternal.value?.withSliderEnabled(false)
                 postSurface(this)
                 showHintIfNotShownBefore(tag)
                 }
            }
            "sky" -> {
                viewModel.run {
                    drawEraseState.value = drawEraseState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)

                    // The slider is enabled only when a sky is selected; with none, the toolbar
                    // keeps whatever slider state it had.
                    skySelection.value?.sky?.also {
                        toolbarStateInternal.value = toolbarStateInternal.value?.withSliderEnabled(true)}
                    feature.asset.metadata.run { this as SliderResourceMetadata }.let { data ->
                        val value = skySelection.value?.sky?.intensity?.toFloat() ?: data.defaultValue
                        sliderState.value = SliderState(data.min, data.max, data.defaultValue, value)
                    }
                    postSurface(this)
                    showHintIfNotShownBefore(tag)
                }

            }
            "tone" -> {
                 viewModel.run {
                     drawEraseState.value = drawEraseState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)
                     // Same rule as "sky", but keyed on the selected tone.
                     skySelection.value?.tone?.also {
                     toolbarStateInternal.value = toolbarStateInternal.value?.withSliderEnabled(true)}
                     feature.asset.metadata.run { this as SliderResourceMetadata }.let { data ->

                         val value = skySelection.value?.tone?.intensity?.toFloat() ?: data.defaultValue
                         sliderState.value = SliderState(data.min, data.max, data.defaultValue, value)
                     }
                     postSurface(this)
                     showHintIfNotShownBefore(tag)
                 }

            }
            "shift" -> {
                 viewModel.run {
                     drawEraseState.value = drawEraseState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)
                     toolbarStateInternal.value = toolbarStateInternal.value?.withSliderEnabled(true)
                     feature.asset.metadata.run { this as SliderResourceMetadata }.let { data ->
                         val value = skySelection.value?.shift?.toFloat() ?: data.defaultValue
                         sliderState.value = SliderState(data.min, data.max, data.defaultValue, value)
                     }
                     postSurface(this)
                     showHintIfNotShownBefore(tag)
                 }

            }
            "horizon" -> {
                 viewModel.run {
                     drawEraseState.value = drawEraseState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)
                 toolbarStateInternal.value = toolbarStateInternal.value?.withSliderEnabled(true)
                 feature.asset.metadata.run { this as SliderResourceMetadata }.let { data ->

                     val value = skySelection.value?.horizon?.toFloat() ?: data.defaultValue
                     sliderState.value = SliderState(data.min, data.max, data.defaultValue, value)
                     }
                 postSurface(this)
                 showHintIfNotShownBefore(tag)
                 }

            }
            "details" -> {
                viewModel.run {
                    drawEraseState.value = drawEraseState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)
                    toolbarStateInternal.value = toolbarStateInternal.value?.withSliderEnabled(true)
                    feature.asset.metadata.run { this as SliderResourceMetadata }.let { data ->
                        val value = skySelection.value?.details?.toFloat() ?: data.defaultValue
                        sliderState.value = SliderState(data.min, data.max, data.defaultValue, value)
                    }
                    postSurface(this)
                    showHintIfNotShownBefore(tag)
                }

            }
        }
        // Set after the tool setup for every tag; the message event holds the active tool name
        // that SlideHandler switches on.
        viewModel.run {
            messageEvent.value = app.core.throttle.Event(tag)
            loaderState.value = app.core.throttle.Event(LoaderState(false, false))
        }
    }
}
