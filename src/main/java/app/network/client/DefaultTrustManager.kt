package app.network.client

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * A class that implements the [X509TrustManager] interface by checking client and server
 * certificates against the platform's default trust store.
 */
class DefaultTrustManager : X509TrustManager {
  /**
   * A null KeyStore selects the platform's default trust store; first() throws if no
   * X509TrustManager is returned.
   */
  private val systemTrustManager: X509TrustManager =
    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
      .apply { init(null as KeyStore?) }
      .trustManagers
      .filterIsInstance<X509TrustManager>()
      .first()

  /**
   * Checks the client certificates.
   *
   * @param certs The client certificates.
   * @param authType The authentication type used by the client.
   */
  override fun checkClientTrusted(certs: Array<out X509Certificate>, authType: String) {
    systemTrustManager.checkClientTrusted(certs, authType)
  }

  /**
   * Checks the server certificates.
   *
   * @param certs The server certificates.
   * @param authType The authentication type used by the server.
   **/
  override fun checkServerTrusted(certs: Array<out X509Certificate>, authType: String) {
    // A chain the default store rejects throws CertificateException, which fails the TLS
    // handshake.
    systemTrustManager.checkServerTrusted(certs, authType)
  }

  /**
   * Returns the certificates accepted by the platform's default trust store.
   *
   * @return The accepted issuer certificates.
   */
  override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrustManager.acceptedIssuers
}
