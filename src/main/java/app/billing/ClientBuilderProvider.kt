package app.billing

import android.content.Context
import app.ads2.AdsConfig
import imageloader.ImageLoader

class ClientBuilderProvider(val context: Context) : Function0<@JvmSuppressWildcards Any> {
    /**
     * Returns a fresh builder on each call, not a built loader.
     */
    override fun invoke(): Any {
        return ImageLoader.Builder(context).apply {
            config = (AdsConfig(
                true,
                false,
                null
            ))
        }
    }
}
