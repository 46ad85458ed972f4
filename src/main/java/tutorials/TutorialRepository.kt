package tutorials

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * The tutorials' source that TutorialViewModel is built with; it reads nothing from it.
 */
class TutorialRepository(context: Context, json: Json)
