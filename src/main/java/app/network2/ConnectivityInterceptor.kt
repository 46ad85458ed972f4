/*
 * Checks the device's active network before each OkHttp request and throws if it has no cellular,
 * Wi-Fi or Ethernet transport. Otherwise the request goes on unchanged.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network, capabilities is null and the check fails.
        val connected = capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        if (!connected) {
            // As an IOException, this fails the call before anything is sent.
            throw NoInternetException()
        }

        val original = chain.request()
        // The request is rebuilt with no changes.
        return chain.proceed(
            original.newBuilder()
                .build()
        )
    }

}
