/*
 * Starts the given share intent after attaching the share message as EXTRA_TEXT, or shows a toast
 * when no app can handle the intent.
 */
package share

import ai.prinolix.editor.share.ShareFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import util.showToast
import com.mirator.skychanger.R
import kotlin.jvm.internal.Lambda

class ShareIntentHandler(private val fragment: ShareFragment) : Lambda<Unit>(1), Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        try {
            // resolveActivity returns null when no installed activity matches the intent, so that
            // case is handled without an exception; the catch covers startActivity still failing
            // to find a target.
            val resolvedActivity = intent.resolveActivity(fragment.requireActivity().packageManager)
            if (resolvedActivity != null) {
                // putExtra changes the intent object the caller passed in.
                intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_message))
                fragment.requireContext().startActivity(intent)

            } else fragment.context?.applicationContext?.showToast("Supporting application not found.")

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            fragment.context?.applicationContext?.showToast("Supporting application not found.")
        }
    }
}
