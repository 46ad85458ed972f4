/*
 * Extends OkHttp's Android socket adapter and passes it only the SSL socket class; a null class
 * throws at construction through the non-null assertion.
 */
package net.ralmero.socket

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter as BaseSocketAdapter
import javax.net.ssl.SSLSocketFactory

internal class AndroidSocketAdapter(
  sslSocketClass: Class<in SSLSocket?>?,
  sslSocketFactoryClass: Class<in SSLSocketFactory>?,
  paramClass: Class<*>
) : BaseSocketAdapter(sslSocketClass!!) {

    companion object Factory
}
