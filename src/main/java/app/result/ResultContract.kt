package app.result

import android.content.Context
import android.content.Intent

/**
 * Maps an input to a launch Intent and the returned code and data to an output.
 */
abstract class ResultContract<I, O> {

  /**
   * Create an Intent to be used for starting an activity for result.
   *
   * @param context Context to be used for creating an Intent.
   * @param input Generic input used by the contract to create the Intent.
   * @return the created Intent.
   */
  abstract fun createIntent(context: Context, input: I): Intent

  /**
   * Convert result obtained from an activity into its corresponding output type.
   *
   * @param resultCode [android.app.Activity]'s result code.
   * @param intent Intent data.
   * @return parsed output.
   */
  abstract fun parseResult(resultCode: Int, intent: Intent?): O

  /**
   * Returns no immediate result by default.
   */
  open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
    // Null means no immediate result is available, so the Intent from createIntent is used.
    return null
  }

  class SynchronousResult<T>(@JvmField val value: T)
}
