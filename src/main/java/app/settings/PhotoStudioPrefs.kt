/*
 * Opens one private SharedPreferences file by a fixed name from the given context.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class PhotoStudioPrefs(val context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("SharedPreferencePhotoStudio", Context.MODE_PRIVATE)

}
