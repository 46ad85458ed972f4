package categories

import android.content.Context
import app.model.JsonElement
import app.model.Named
import com.mirator.skychanger.R
import kotlinx.serialization.json.Json

/**
 * The sky editor's tool categories as the app ships them (res/raw/sky_features.json: a JsonElement
 * of EffectElement and SliderEffectElement entries, in display order).
 */
class CategoryPrefsHelperImpl(private val context: Context, private val json: Json) {

    fun getCategories(): List<Named> {
        val text = context.resources.openRawResource(R.raw.sky_features).bufferedReader().use { it.readText() }
        return json.decodeFromString(JsonElement.serializer(), text).elements
    }
}
