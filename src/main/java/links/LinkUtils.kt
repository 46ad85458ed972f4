package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.customtabs.CustomTabsClient
import app.customtabs.UnbindOnConnectListener
import util.showToast

/** Opens the app's web links (store page, social pages, terms, privacy policy). */
object LinkUtils {

    /**
     * Opens [url] in a Custom Tab of the user's browser, warming the browser up first when it
     * offers the Custom Tabs service; a toast says so when no app can open the link.
     */
    fun openLink(context: Context, url: String) {
        val browser = androidx.browser.customtabs.CustomTabsClient.getPackageName(context, null)
        if (browser != null) {
            CustomTabsClient.bindCustomTabsService(context, browser, UnbindOnConnectListener(context))
        }
        try {
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            context.showToast("Failed to find suitable application for opening link")
        }
    }
}
