package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Whether the device has a network that reaches the internet. The app asks before it loads ads,
 * opens the rating screen, downloads assets or calls its servers.
 */
object NetworkChecker {

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean = isOnline(context)
}

fun isConnected(context: Context): Boolean = NetworkChecker.isOnline(context)

fun isNetworkAvailable(context: Context): Boolean = NetworkChecker.isOnline(context)

fun Context.isInternetAvailable(): Boolean = NetworkChecker.isOnline(this)
