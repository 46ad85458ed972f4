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
        nativeAd?.let {
            nativeAdView.visibility = View.VISIBLE
            // Asset views are registered before setNativeAd so the SDK attaches them to this ad.
            nativeAdView.mediaView = nativeAdView.findViewById(R.id.mediaView)
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.tvTitle)
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.btnCallToAction)

            val adImageView = nativeAdView.findViewById<ImageView>(R.id.ad_icon)
            if (it.icon != null) {
                adImageView?.let { iv ->
                    iv.setImageDrawable(it.icon?.drawable)
                }
            } else {
                // An ad without an icon clears the one a rebound view still shows.
                adImageView?.setImageDrawable(null)
            }

            nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            (nativeAdView.headlineView as? TextView)?.let { headline ->
                headline.text = it.headline
            }
            nativeAdView.setNativeAd(nativeAd)
        } ?: run {
            nativeAdView.visibility = View.GONE
        }
    }
}
