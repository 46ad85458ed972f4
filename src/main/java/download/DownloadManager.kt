/*
 * Relays Downloader callbacks to a DownloadListener. Before passing on a finished or failed
 * request, it drops that request from the task list by remote path.
 */
package download

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.network.NetworkModule
import kotlinx.coroutines.Dispatchers

class DownloadManager<T>(context: Context, private val listener: DownloadListener<T>) : Downloader.Callback<T> {
    val apiClient = NetworkModule.ApiFactory.getInstance(context.applicationContext)
    /**
     * Compared in onComplete to set the success flag passed to onFinished.
     */
    var currentRequest: DownloadRequest<T>? = null
    val tasks = ArrayList<Downloader<T>>()
    var scope = CoroutineScope(Dispatchers.IO)

    override fun onStart(data: DownloadRequest<T>) {
        listener.onStart(data)
    }

    override fun onError(data: DownloadRequest<T>, e: Exception?) {
        // Every task sharing this remotePath is removed, so duplicate requests leave together.
        tasks.removeAll { it.request.remotePath == data.remotePath }
        listener.onError(data, e)
    }

    override fun onComplete(data: DownloadRequest<T>) {
        tasks.removeAll { it.request.remotePath == data.remotePath }
        // success is true only when the finished request's remotePath equals currentRequest's; any
        // other completion reports false.
        listener.onFinished(data.remotePath == currentRequest?.remotePath, data)
    }

    interface DownloadListener<T> {
        fun onError(data: DownloadRequest<T>, e: Exception?)

        fun onStart(data: DownloadRequest<T>)

        fun onFinished(success: Boolean, data: DownloadRequest<T>)
    }
}
