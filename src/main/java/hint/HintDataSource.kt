/*
 * Reads and rewrites the editor's hint preferences in a DataStore: read suspends for the current
 * value, and update applies the transform as one atomic read-modify-write.
 */
package hint

import androidx.datastore.core.DataStore
import app.sky.AppEditorHintPreferences
import kotlinx.coroutines.flow.first

/**
 * The stored hint preferences of the editor.
 */
class HintDataSource(private val dataStore: DataStore<AppEditorHintPreferences>) {

    suspend fun read(): AppEditorHintPreferences = dataStore.data.first()

    suspend fun update(transform: (AppEditorHintPreferences) -> AppEditorHintPreferences) {
        dataStore.updateData { transform(it) }
    }
}
