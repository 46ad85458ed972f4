package ai.prinolix.tutorial.ui.cache

import android.content.Context
import android.os.Message

import rg.e_2

import sf.b_2

import sh.t_2

import util.SingletonHolder

/**
 * One shared holder wrapping a single download manager built on the VideoCache cache.
 */
class DownloadManagerHolder(context: Context) {

    companion object : SingletonHolder<DownloadManagerHolder, Context>(::DownloadManagerHolder)

    /**
     * Stored as given; the service passes its applicationContext.
     */
    private val appContext = context

    private val videoCacheLazy = lazy { VideoCache.getInstance(appContext).cache }
    /**
     * Must be declared before init, because init forces the lazy below, which reads this field.
     */
    private val databaseProvider : b_2 = b_2(context)
    private val downloadManagerLazy = lazy {
        val upstreamFactory = t_2.a_2()
        upstreamFactory.apply {
            e = true

        }

        val downloadManager = e_2(appContext, databaseProvider,
            videoCacheLazy.value,upstreamFactory)

        downloadManager
    }

    fun getDownloadManager(): e_2 {
        return downloadManagerLazy.value
    }

    init {
        // Forces the lazy right away, so the manager is built with the holder.
        val manager = getDownloadManager()
        // set the limit to 4 and post the change to the manager's handler
        if (manager.i != 4) {
            manager.i = 4
            manager.e++

            val msg : Message = manager.b.obtainMessage(4,4,0)
            msg.sendToTarget()
        }
    }
}
