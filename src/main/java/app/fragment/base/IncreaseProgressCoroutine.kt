/*
 * Advances the processing dialog's progress from 1 to 100, one step at a time, waiting a random
 * time before each step is shown. An extra fixed hold comes before the final step. The dialog's
 * progress text and bar are updated after each step.
 */
package app.fragment.base

import com.mirator.skychanger.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.random.Random

suspend fun ProcessingDialogFragment.increaseProgress(
    delayForMaxProgressInMillis: Long,
    minDelayInMillis: Long,
    maxDelayInMillis: Long
) {
    var progress = 0
    coroutineScope {
        while (progress < 100) {
            // Hold before the last step, which brings progress to 100
            if (progress == 99) {
                delay(delayForMaxProgressInMillis)
            }
            progress++

            val timeToNextProgress = Random.nextLong(minDelayInMillis, maxDelayInMillis)
            delay(timeToNextProgress)

            processingBinding!!.progressText.text = getString(R.string.progress_processing_image, progress)
            processingBinding!!.progressBar.progress = progress
        }
    }
}
