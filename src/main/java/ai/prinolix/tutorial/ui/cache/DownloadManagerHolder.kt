/*
 * Builds and hands out an ExoPlayer DownloadManager, obtained through the companion's getInstance,
 * that writes downloads into the VideoCache instance's cache and fetches them over HTTP with
 * cross-protocol redirects allowed. Constructing the holder builds the manager at once and caps
 * parallel downloads at four.
 */
package ai.prinolix.tutorial.ui.cache

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import util.SingletonHolder

class DownloadManagerHolder(context: Context) {

    companion object : SingletonHolder<DownloadManagerHolder, Context>(::DownloadManagerHolder)

    private val appContext = context

    private val videoCacheLazy = lazy { VideoCache.getInstance(appContext).cache }
    private val databaseProvider : ExoDatabaseProvider = ExoDatabaseProvider(context)
    private val downloadManagerLazy = lazy {
        val upstreamFactory = DefaultHttpDataSource.Factory()
        upstreamFactory.apply {
            setAllowCrossProtocolRedirects(true)

        }

        val downloadManager = DownloadManager(appContext, databaseProvider,
            videoCacheLazy.value,upstreamFactory)

        downloadManager
    }

    fun getDownloadManager(): DownloadManager {
        return downloadManagerLazy.value
    }

    /**
     * This block sits after the property declarations because Kotlin runs initializers in source
     * order, so both lazies already exist when getDownloadManager is called here.
     */
    init {
        val manager = getDownloadManager()
        // set the limit to 4; the manager posts the change to its handler
        if (manager.maxParallelDownloads != 4) {
            manager.maxParallelDownloads = 4
        }
    }
}
