package app.dispatch2

import ads.InterstitialAdsHelperImpl
import ai.prinolix.editor.listing.model.metadata.SliderResourceMetadata
import android.content.Context
import app.model.AssetItemState
import app.model.AssetItemType
import app.model.EffectData
import app.model.EffectElement
import app.model.SliderEffectElement
import categories.CategoryPrefsHelperImpl
import feature.FeatureEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import sources.DrawableSource

/**
 * The sky editor's tools (sky, tone, fix, opacity, ...): the list shown under the image and the
 * selection events. A slider tool carries its range as SliderResourceMetadata; each tool's icon is
 * the drawable its thumbnail names.
 */
class SolmeViaRepository(
    private val context: Context,
    private val categoryPrefsHelper: CategoryPrefsHelperImpl,
    private val adsHelper: InterstitialAdsHelperImpl
) {
    private val featureList = MutableStateFlow<List<AssetItemState>>(emptyList())
    val featureListFlow: Flow<List<AssetItemState>> = featureList

    private val events = MutableSharedFlow<FeatureEvent>(extraBufferCapacity = 16)
    val eventFlow: Flow<FeatureEvent> = events

    /** Loads the tools on the first call and publishes them; later calls return the current list. */
    suspend fun getFeatureList(): List<AssetItemState> {
        if (featureList.value.isEmpty()) {
            featureList.value = categoryPrefsHelper.getCategories().mapNotNull { category ->
                when (category) {
                    is SliderEffectElement -> if (!category.enabled) null else item(category.tag, category.name,
                        SliderResourceMetadata(icon(category.thumbnail), category.minValue, category.maxValue, category.defaultValue))
                    is EffectElement -> if (!category.enabled) null else item(category.tag, category.name, DrawableSource(icon(category.thumbnail)))
                    else -> null
                }
            }
        }
        return featureList.value
    }

    /** Marks the tool selected (and no other) and announces it on eventFlow. */
    suspend fun updateSelection(featureItem: AssetItemState) {
        featureList.value = featureList.value.map { it.copy(selected = it.asset.id == featureItem.asset.id) }
        events.emit(FeatureEvent.FeatureSelected(featureList.value.firstOrNull { it.asset.id == featureItem.asset.id } ?: featureItem))
    }

    private fun item(tag: String, name: String, source: DrawableSource) =
        AssetItemState(AssetItemType.OptionCard, EffectData("feature", tag, name, source))

    private fun icon(name: String): Int = context.resources.getIdentifier(name, "drawable", context.packageName)
}
