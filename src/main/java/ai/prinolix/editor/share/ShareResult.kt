package ai.prinolix.editor.share

import android.net.Uri

/**
 * Sealed class that describes result of an operation.
 */
sealed class ShareResult {

    /**
     * Operation is successful. Find the [contentUri].
     */
    class Success(val contentUri: Uri): ShareResult()

    /**
     * Operation has been failed.
     */
    class Failure : ShareResult()

    /**
     * Operation is in loading state.
     */
    object Loading : ShareResult()

}
