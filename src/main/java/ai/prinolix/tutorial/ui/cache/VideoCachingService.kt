/*
 * Runs ExoPlayer's DownloadService for the video downloads without a foreground notification ID,
 * handing it the DownloadManager from DownloadManagerHolder. The holder is resolved on first use
 * from the application context, and creating it also builds the manager. The listener is added to
 * that manager in onCreate and removed in onDestroy before the base class tears down, so the
 * manager stops calling into a destroyed service.
 */
package ai.prinolix.tutorial.ui.cache

import android.app.Notification
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.Scheduler

/**
 * Keeps one listener, whose callbacks do nothing, adds it on create and removes it on destroy.
 */
class VideoCachingService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    class DownloadListener : DownloadManager.Listener {
        override fun onInitialized(downloadManager: DownloadManager) {

        }

        override fun onIdle(downloadManager: DownloadManager) {

        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            
        }

        override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {
            
        }

        override fun onDownloadsPausedChanged(downloadManager: DownloadManager, state: Boolean) {
            
        }

        override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {

        }

        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {

        }

    }

    /**
     * This is lazy because applicationContext cannot be read until the service has its base
     * context attached. A plain property initializer would run during construction, before that
     * happens, and would fail.
     */
    private val cacheLazy = lazy { DownloadManagerHolder.getInstance(applicationContext) }
    private val downloadListener = DownloadListener()

    override fun onCreate() {
        super.onCreate()
        getDownloadHolder().getDownloadManager().addListener(downloadListener)
    }

    override fun onDestroy() {
        getDownloadHolder().getDownloadManager().removeListener(downloadListener)
        super.onDestroy()
    }

    /**
     * The base DownloadService calls this to get the manager it drives. It is the same manager
     * that onCreate adds the listener to.
     */
    override fun getDownloadManager(): DownloadManager = getDownloadHolder().getDownloadManager()

    /** No scheduler: downloads do not restart the service while the app is not running. */
    override fun getScheduler(): Scheduler? = null

    /** Never asked for: the service runs without a foreground notification. */
    override fun getForegroundNotification(downloads: MutableList<Download>): Notification = Notification()

    private fun getDownloadHolder(): DownloadManagerHolder = cacheLazy.value

}
