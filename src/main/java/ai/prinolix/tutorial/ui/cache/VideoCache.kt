package ai.prinolix.tutorial.ui.cache

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

import util.SingletonHolder

/**
 * Holds the cache used for tutorial videos, kept in the app's cache directory.
 * One shared instance is obtained through the companion.
 */

@Suppress("ConvertCallableReferenceToLambda")
class VideoCache(private val context: Context) {

    /**
     * Assigned once in init, under the app cache directory.
     */
    val cache: SimpleCache

    /**
     * Built through the constructor reference; the Suppress annotation keeps it from being
     * rewritten as a lambda.
     */
    companion object : SingletonHolder<VideoCache, Context>(::VideoCache)

    init {
        val databaseProvider = ExoDatabaseProvider(context.applicationContext)
        // Its own folder: SimpleCache deletes every file under its folder that is not one of its own.
        cache = SimpleCache(File(context.applicationContext.cacheDir, "video_cache"),
            NoOpCacheEvictor(), databaseProvider )

    }
    
}
