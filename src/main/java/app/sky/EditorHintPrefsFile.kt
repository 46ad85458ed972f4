/*
 * Supplies, as a function, the DataStore file named editor_hint_prefs.pb for this context.
 */
package app.sky

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class EditorHintPrefsFile(
    private val context: Context
) : () -> File {

    override fun invoke() = context.dataStoreFile("editor_hint_prefs.pb")
}
