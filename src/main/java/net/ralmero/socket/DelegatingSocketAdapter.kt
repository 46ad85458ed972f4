/*
 * Builds one socket adapter from a factory, on the first socket the factory accepts, and then
 * routes protocol lookup and TLS configuration through it.
 */
package net.ralmero.socket

import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Creates its delegate from [socketAdapterFactory] for the first matching socket
 * and forwards calls to it.
 */
internal class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {
    /**
     * Set once and then reused for every later socket, even sockets the factory would not match.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Synchronized so that concurrent callers create at most one delegate; until some socket
     * matches, this returns null.
     */
    @Synchronized
    fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createSocketAdapter(sslSocket)
        }
        return delegate
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val socketAdapter = findDelegate(sslSocket)
        return socketAdapter?.getSelectedProtocol(sslSocket)
    }

    @Throws(IOException::class)
    override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {
        // If there is no delegate yet and the socket does not match, configuration is skipped
        // without any error.
        val socketAdapter = findDelegate(sslSocket)
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols)
        }
    }

    interface SocketAdapterFactory {
        fun matchesSocket(socket: SSLSocket): Boolean
        fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
