package carousel

import android.graphics.Bitmap

/**
 * One page of the paywall carousel: string resources for its texts, the tag colour, and the
 * before and after pictures it compares.
 */
data class Carousel(
    val title: Int,
    val tag: Int,
    val tagColor: Int,
    val carouselText: Int,
    val carouselBefore: Bitmap,
    val carouselAfter: Bitmap
)
