/*
 * Builds the flat list of sky or tone entries shown by the sky feature. Content already held in
 * itemsLiveData is returned as is, without fetching. Otherwise the list is rebuilt from the
 * repository: for "tone" it starts with a None entry. Then each fetched category contributes a
 * Label entry followed by its items, the last one marked EndAsset. Item lock state comes from the
 * matching mapper's premium checker, and each item carries local and remote asset paths derived
 * from its category tag.
 */
package app.sky.coroutines

import app.model.EffectList
import app.model.FilterEffectItem
import ai.prinolix.solmevia.models.SkyEffectItem
import ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel
import app.model.AssetItemState
import app.model.AssetItemType
import app.model.EffectData
import app.effect.metadata.SkyMetadata
import app.effect.metadata.ToneMetadata
import app.effect.source.EffectStyle
import app.effect.source.EffectStyleWrapper
import app.model.Gradient
import app.secrets.StringConstants
import java.io.File

/**
 * Any category other than "sky" or "tone" matches no branch below, so when nothing is cached the
 * result is an empty list.
 */
suspend fun SkyFeatureViewModel.getSkies(category: String): List<AssetItemState> {
        /**
         * If the current live data item already contains the items,
         * then simple fetch the items.*/
        itemsLiveData.value?.content
            ?.run { return this }

        // Entries are appended in display order, so index order is the order the UI receives.
        val itemList: ArrayList<AssetItemState> = ArrayList()

        // Adding artificial item for none effect.
        if (category == "tone") {
            // The None entry is always first for tones and uses a fixed style rather than fetched
            // data.
            itemList.add(
                AssetItemState(
                    type = AssetItemType.None,
                    asset = EffectData(
                        type = "tone",
                        id = "None",
                        title = "None",
                        source = EffectStyle(
                            backgroundColor = 0,
                            gradientStart = Gradient(
                                startColor = "646464",
                                endColor = "646464"
                            ),
                            gradientEnd = Gradient(
                                startColor = "24C6DC",
                                endColor = "24C6DC"
                            )
                        )
                    ),
                    true
                )
            )
        }

        // Fetch tone and sky category list
        val effectsList = repository.fetchEffects(category)

        // Mapping categories with items
        effectsList.forEach {
            when (category) {
                "sky" -> {
                    // Each fetched element must be an EffectList and each of its items a
                    // SkyEffectItem, or the casts throw ClassCastException.
                    val effectList = it as EffectList
                    val items = ArrayList<AssetItemState>()
                    // Category label in front of its items.
                    items.add(
                        AssetItemState(
                            AssetItemType.Label,
                            EffectData(
                                "sky",
                                effectList.tag,
                                effectList.name,
                                EffectStyleWrapper(effectList.background)
                            )
                        )
                    )
                    // For a category with three items, indices 0 and 1 become Asset and index 2
                    // becomes EndAsset; a single item is itself the EndAsset.
                    effectList.items.forEachIndexed { index, element ->
                        val skyItem = element as SkyEffectItem
                        // The last item of a category closes the group.
                        val type = if (index == effectList.items.size - 1) AssetItemType.EndAsset else AssetItemType.Asset
                        // A premium user sees every item unlocked; otherwise the item's own
                        // premium flag decides. The checker is queried once per item.
                        val isLocked = if (skyToEffectMapper.premiumChecker.isPremium()) false else skyItem.isPremium
                        // For tag "clouds" the local path is "sky/sky/clouds" on platforms using
                        // "/" as separator, while the remote path always joins with "/".
                        val remotePath = StringConstants.skyRemotePath + "/" + effectList.tag
                        val localPath = "sky" + File.separator + "sky" + File.separator + effectList.tag
                        items.add(
                            AssetItemState(
                                type,
                                EffectData(
                                    "sky",
                                    effectList.tag,
                                    element.name,
                                    SkyMetadata(
                                        skyItem.blend,
                                        skyItem.is3d,
                                        isLocked,
                                        skyItem.asset,
                                        skyItem.thumb,
                                        localPath,
                                        remotePath
                                    )
                                ),
                                false
                            )
                        )
                    }
                    // The whole category is built first, so its Label always comes before its
                    // items in the result.
                    itemList.addAll(items)
                }
                "tone" -> {
                    // Same shape as the sky branch, except the Label's first field is the category
                    // tag rather than "tone", and items carry ToneMetadata with intensity.
                    val effectList = it as EffectList
                    val items = ArrayList<AssetItemState>()
                    // Category label in front of its items.
                    items.add(
                        AssetItemState(
                            AssetItemType.Label,
                            EffectData(
                                effectList.tag,
                                effectList.tag,
                                effectList.name,
                                EffectStyleWrapper(effectList.background)
                            )
                        )
                    )
                    effectList.items.forEachIndexed { index, element ->
                        val filterItem = element as FilterEffectItem
                        // The last item of a category closes the group.
                        val type = if (index == effectList.items.size - 1) AssetItemType.EndAsset else AssetItemType.Asset
                        // Uses the filter mapper's premium checker, not the sky mapper's.
                        val isLocked = if (filterToEffectMapper.premiumChecker.isPremium()) false else filterItem.isPremium
                        val remotePath = StringConstants.toneRemotePath + "/" + effectList.tag
                        // Tone assets go under "sky/tone/<tag>" locally, beside the sky assets.
                        val localPath = "sky" + File.separator + "tone" + File.separator + effectList.tag
                        items.add(
                            AssetItemState(
                                type,
                                EffectData(
                                    "tone",
                                    effectList.tag,
                                    element.name,
                                    ToneMetadata(
                                        isLocked,
                                        filterItem.intensity,
                                        filterItem.asset,
                                        filterItem.thumb,
                                        localPath,
                                        remotePath
                                    )
                                )
                            )
                        )
                    }
                    itemList.addAll(items)
                }
            }
        }
        // This function never writes itemsLiveData; callers such as onDownloadFailure publish the
        // list.
        return itemList
    }
