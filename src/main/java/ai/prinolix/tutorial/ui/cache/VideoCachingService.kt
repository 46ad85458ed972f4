package ai.prinolix.tutorial.ui.cache

import rg.c_2
import rg.e_2
import rg.i_2

/**
 * Keeps one listener, whose callbacks do nothing, and removes it on destroy.
 */
class VideoCachingService : i_2() {

    class DownloadListener : e_2.c_2 {
        override fun a(downloadManager: e_2) {

        }

        override fun b(downloadManager: e_2?) {

        }

        override fun c(downloadManager: e_2?, download: c_2) {
            
        }

        override fun d() {
            
        }

        override fun e(downloadManager: e_2?, state: Boolean) {
            
        }

        override fun f() {

        }

        override fun g(downloadManager: e_2?, download: c_2) {

        }

    }

    /**
     * Lazy, so applicationContext is read only after the service is attached, never during
     * construction.
     */
    private val cacheLazy = lazy { DownloadManagerHolder.getInstance(applicationContext) }
    private val downloadListener = DownloadListener()

    override fun onDestroy() {
        // unregister the listener from the download manager
        getDownloadHolder().getDownloadManager().d.remove(downloadListener)
        super.onDestroy()
    }

    private fun getDownloadHolder(): DownloadManagerHolder = cacheLazy.value

}
