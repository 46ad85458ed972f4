/*
 * Stores AppEditorHintPreferences for DataStore as JSON text encoded as UTF-8 bytes, with default
 * preferences as the store's initial value.
 */
package app.sky

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object UserPrefsSerializer : Serializer<AppEditorHintPreferences> {

    override val defaultValue = AppEditorHintPreferences()

    override suspend fun readFrom(input: InputStream) =
        try {
            // Reads the whole stream into memory and parses it as one JSON document.
            Json.decodeFromString(AppEditorHintPreferences.serializer(), input.readBytes().decodeToString())
        } catch (serialization: SerializationException) {
            // Rethrowing as CorruptionException lets DataStore treat unreadable content as
            // corruption and apply its corruption handler, if one is configured.
            throw CorruptionException("Unable to read UserPrefs", serialization)
        }

    override suspend fun writeTo(t: AppEditorHintPreferences, output: OutputStream) {
        output.write(Json.encodeToString(AppEditorHintPreferences.serializer(), t).encodeToByteArray())
    }
}
