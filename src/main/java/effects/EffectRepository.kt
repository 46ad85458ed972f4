package effects

import android.content.Context
import app.model.AssetItemState
import app.model.EffectList
import app.model.JsonElement
import app.model.Named
import com.mirator.skychanger.R
import kotlinx.serialization.json.Json

/**
 * The sky and tone catalogue that ships with the app (res/raw/sky_effects.json and
 * tone_effects.json: a JsonElement of EffectList categories, each with its items), and the record
 * of the items last applied from it.
 */
class EffectRepository(private val context: Context, private val json: Json) {

    private val prefs = context.getSharedPreferences("effects", Context.MODE_PRIVATE)

    /**
     * The enabled categories of "sky" or "tone", each with its enabled items, in file order; any
     * other name has none.
     */
    fun fetchEffects(category: String): List<Named> {
        val resId = when (category) {
            "sky" -> R.raw.sky_effects
            "tone" -> R.raw.tone_effects
            else -> return emptyList()
        }
        val text = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
        return json.decodeFromString(JsonElement.serializer(), text).elements
            .filter { it !is EffectList || it.enabled }
            .map { if (it is EffectList) it.copy(items = it.items.filter { item -> item.enabled }) else it }
    }

    /** Records the sky just applied (its category tag and name). */
    suspend fun syncSkyMetadata(item: AssetItemState) = record("sky", item)

    /** Records the tone just applied (its category tag and name). */
    suspend fun syncToneMetadata(item: AssetItemState) = record("tone", item)

    private fun record(type: String, item: AssetItemState) {
        prefs.edit().putString(type, item.asset.id + "/" + item.asset.title).apply()
    }
}
