package resource

import android.content.Context

/**
 * Reads a raw resource (a shader source) as UTF-8 text.
 */
fun Context.readTextFile(resourceId: Int): String =
    resources.openRawResource(resourceId).use { it.readBytes().decodeToString() }

object RawResources {

    fun readText(context: Context, resourceId: Int) = context.readTextFile(resourceId)
}
