/*
 * Closed set of picker outcomes: cancelled, picked with a content Uri, or the single Reset object.
 */
package app.loader

import android.net.Uri

sealed class PickerResult {
    class Cancelled : PickerResult()
    class Picked(val contentUri: Uri) : PickerResult()
    object Reset : PickerResult()
}
