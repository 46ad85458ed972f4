package util

import android.content.Context
import java.io.IOException

/** The text of the bundled asset [fileName]; null when it cannot be read. */
fun readAsset(fileName: String, context: Context): String? = try {
    context.assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}
