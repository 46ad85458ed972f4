package demo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** The demo images bundled as drawables, offered in the gallery beside the device's photos. */
object DemoImages {

    /** A content Uri that opens the drawable's bytes, e.g. android.resource://<package>/<id>. */
    fun uri(context: Context, resId: Int): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")

    /** The drawable's resource name, e.g. <package>:drawable/demo_image, which names it uniquely. */
    fun path(context: Context, resId: Int): String = context.resources.getResourceName(resId)
}
