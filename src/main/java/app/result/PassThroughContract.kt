package app.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * A [ResultContract] that uses the given [Intent] unchanged and wraps the result in an [ActivityResult].
 */
class PassThroughContract : ResultContract<Intent, ActivityResult>() {
  /**
   * The caller's Intent is used as-is, extras included.
   */
  override fun createIntent(context: Context, input: Intent): Intent {
    return input
  }

  override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
    // Result code and data are kept unchanged.
    return ActivityResult(resultCode, intent)
  }
}
