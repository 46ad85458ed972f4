package editor.session

import android.app.ActivityManager
import android.content.Context
import app.gl.ResolutionPicker

/**
 * The largest side a photo is opened at, by the device's memory (MB).
 */
object ImageLimits {

    fun maxImageSize(context: Context): Int {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
        return ResolutionPicker.maxResolutionFor((info.totalMem / 1_048_576L).toInt())
    }
}
