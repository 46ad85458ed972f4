/*
 * Each bind gives the item binding its page and applies it at once. It then builds a new
 * CompareSliderView from the page's before and after images and puts it in compareFrame in place
 * of whatever was there. A change to isHintVisible reaches only pages bound after it.
 */
package ai.prinolix.photoeditor.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.compare.CompareSliderView
import app.compare.SliderListener
import carousel.Carousel
import ui.detail.binding.ItemImageCarouselBinding

/**
 * Pages of the paywall carousel: each shows its texts and a before/after comparison slider whose
 * moves go to seekListener. isHintVisible is read when a page is bound.
 */
class CarouselAdapter(
    private val pages: List<Carousel>,
    var isHintVisible: Boolean,
    private val seekListener: SliderListener,
    private val hintClickListener: () -> Unit
) : RecyclerView.Adapter<CarouselAdapter.PageHolder>() {

    class PageHolder(val binding: ItemImageCarouselBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(ItemImageCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        holder.binding.setCarousel(page)
        /**
         * Applies the page's texts now rather than on the next frame, so a recycled holder never
         * shows the previous page.
         */
        holder.binding.executePendingBindings()
        /**
         * A new comparison view on every bind; the one from the holder's last page is dropped
         * below.
         */
        val compareView = CompareSliderView(holder.itemView.context, page.carouselBefore, page.carouselAfter)
        compareView.setShowHint(isHintVisible)
        compareView.compareSeekListener = seekListener
        /**
         * Clearing first keeps exactly one comparison view per page, even when the holder is
         * recycled.
         */
        holder.binding.compareFrame.removeAllViews()
        holder.binding.compareFrame.addView(compareView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun getItemCount() = pages.size
}
