package app.network.client

import ai.prinolix.editor.download.inference.services.InferenceAPI
import android.content.Context
import app.network2.ConnectivityInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

/**
 * An abstract class representing a factory for creating an API client with an API of type [T].
 *
 * @property context The Android context.
 */
abstract class ApiClientFactory<T>(
  protected val context: Context,
) {
  /**
   * Lazily built HTTP client used by the API client.
   */
  val clientLazy: Lazy<OkHttpClient> = lazy {
    // Built once, on the first read of clientLazy; later reads reuse that same instance.
    OkHttpClient.Builder()
    .also {
      // Timeouts, in minutes
      it.connectTimeout(1, TimeUnit.MINUTES)
      it.readTimeout(1, TimeUnit.MINUTES)
      it.writeTimeout(1, TimeUnit.MINUTES)
      val connectivityInterceptor = ConnectivityInterceptor(context)
      it.addInterceptor(connectivityInterceptor)
      val logging = HttpLoggingInterceptor()
      logging.level = HttpLoggingInterceptor.Level.BASIC
      it.addNetworkInterceptor(logging)
      val trustManager = DefaultTrustManager()
      // getInstance throws NoSuchAlgorithmException if no provider supports TLSv1.2.
      val sslContext = SSLContext.getInstance("TLSv1.2")
      // Server certificates are checked by trustManager, the same instance passed with the factory.
      sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
      val sslSocketFactory = sslContext.socketFactory
      it.sslSocketFactory(sslSocketFactory, trustManager)
      it.hostnameVerifier(ClientHostnameVerifier)
    }
    .build()
  }

  /**
   * Lazily built [Retrofit] instance that uses [clientLazy] and the inference base URL.
   */
  val apiLazy: Lazy<Retrofit> = lazy {
    val builder = Retrofit.Builder()
    builder.client(clientLazy.value)
    // The cast throws ClassCastException on first read of apiLazy if this subclass is not an
    // InferenceAPI.
    builder.baseUrl((this as InferenceAPI).uploadUrl.value)
    builder.build()
  }

  val retrofit: Retrofit get() = apiLazy.value
}
