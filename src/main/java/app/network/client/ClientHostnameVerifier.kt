package app.network.client

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * Accepts a server only when its certificate names the host asked for.
 */
object ClientHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession) = OkHostnameVerifier.verify(hostname, session)
}
