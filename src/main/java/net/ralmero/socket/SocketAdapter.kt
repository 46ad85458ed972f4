package net.ralmero.socket

import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Applies TLS extension settings to an [SSLSocket].
 */
internal interface SocketAdapter {
    /** Whether this adapter can handle [sslSocket]. */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun isSupported(): Boolean

    /** Returns the negotiated protocol, or null if no protocol was negotiated.  */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Configures the SSL socket to connect to [hostname] with [protocols].
     */
    @Throws(IOException::class)
    fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
