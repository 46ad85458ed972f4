package ads2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.skychanger.R

/**
 * Binds a loaded Google [NativeAd] into a [NativeAdView] template,
 * hiding the view when there is no ad.
 */
object NativeAdBinder {

    /**
     * A null ad hides the whole view, and a non-null ad makes it visible again, so the same view
     * can be rebound with either.
     */
    @JvmStatic
    fun bind(nativeAdView: NativeAdView, nativeAd: NativeAd?) {
        val view = nativeAdView
        val ad = nativeAd
        ad?.let {
            view.visibility = View.VISIBLE
            // Asset views are registered before setNativeAd so the SDK attaches them to this ad.
            view.mediaView = view.findViewById(R.id.mediaView)
            view.headlineView = view.findViewById(R.id.tvTitle)
            view.callToActionView = view.findViewById(R.id.btnCallToAction)

            val adImageView = view.findViewById<ImageView>(R.id.ad_icon)
            if (it.icon != null) {
                adImageView?.let { iv ->
                    iv.setImageDrawable(it.icon?.drawable)
                }
            } else {
                // An ad without an icon clears the one a rebound view still shows.
                adImageView?.setImageDrawable(null)
            }

            view.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            (view.headlineView as? TextView)?.let { headline ->
                headline.text = it.headline
            }
            view.setNativeAd(ad)
        } ?: run {
            view.visibility = View.GONE
        }
    }
}
