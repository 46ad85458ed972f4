/*
 * Feature events; FeatureSelected carries the chosen AssetItemState.
 */
package feature

import app.model.AssetItemState

sealed class FeatureEvent {
    class FeatureSelected(val featureItem: AssetItemState) : FeatureEvent()
}
