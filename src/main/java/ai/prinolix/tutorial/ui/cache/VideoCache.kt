package ai.prinolix.tutorial.ui.cache

import android.content.Context

import th.q_2
import th.t_2

import sf.b_2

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
    val cache: t_2

    /**
     * Built through the constructor reference; the Suppress annotation keeps it from being
     * rewritten as a lambda.
     */
    companion object : SingletonHolder<VideoCache, Context>(::VideoCache)

    init {
        val databaseProvider = b_2(context.applicationContext)
        cache = t_2(context.applicationContext.cacheDir,
            q_2(), databaseProvider )

    }
    
}
