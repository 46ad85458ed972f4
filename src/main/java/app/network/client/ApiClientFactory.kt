package app.network.client

import ai.prinolix.editor.download.inference.services.InferenceAPI
import android.content.Context
import app.network2.ConnectivityInterceptor
import hp.x_2
import app.provider.c_2
import pp.h_2
import zp.z_2
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

/**
 * An abstract class representing a factory for creating an API client with an API of type [T].
 *
 * @property context The Android context.
 */
abstract class ApiClientFactory<T>(
  private val context: Context,
) {
  /**
   * Lazily built HTTP client used by the API client.
   */
  val clientLazy: Lazy<x_2> = lazy {
    // Built once, on the first read of clientLazy; later reads reuse that same instance.
    x_2.a_2()
    .also {
      // Timeouts, in minutes
      it.u = c_2.b()
      it.w = c_2.b()
      it.x = c_2.b()
      val connectivityInterceptor = ConnectivityInterceptor(context)
      it.c.add(connectivityInterceptor)
      val logging = tp.b_2()
      logging.b = 1
      it.d.add(logging)
      val trustManager = TrustAllManager()
      // getInstance throws NoSuchAlgorithmException if no provider supports TLSv1.2.
      val sslContext = SSLContext.getInstance("TLSv1.2")
      // Server certificates are checked by trustManager, the same instance passed to it.o below.
      sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
      val sslSocketFactory = sslContext.socketFactory
      it.n = sslSocketFactory
      val h = h_2.a.b(trustManager)
      it.t = h
      it.o = trustManager
      it.r = ClientHostnameVerifier
    }
    .let { x_2(it) }
  }

  /**
   * Lazily built [z_2] instance that uses [clientLazy] and the inference base URL.
   */
  val apiLazy: Lazy<z_2> = lazy {
    val builder = z_2.b_2()
    builder.b = clientLazy.value
    // The cast throws ClassCastException on first read of apiLazy if this subclass is not an
    // InferenceAPI.
    builder.a((this as InferenceAPI).uploadUrl.value)
    builder.b()
  }
}
