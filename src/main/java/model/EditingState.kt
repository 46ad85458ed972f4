package model

import android.graphics.Bitmap

/**
 * Where the editing session stands: nothing opened, loading a photo, failed to load it, or holding
 * the current image.
 */
sealed class EditingState {

    object Idle : EditingState()

    object Loading : EditingState()

    class Error : EditingState()

    class Success(val bitmap: Bitmap) : EditingState()
}
