/*
 * Backs the purchase screen. On creation it reads a carousel JSON asset on a background
 * dispatcher, decodes it, turns each item's string keys into resource ids, a parsed color and
 * bitmaps, and posts the list to carousels. buildExplanation and purchaseButtonLabel return
 * ResourceText for the view to resolve into strings.
 */
package ai.prinolix.photoeditor.ui.detail

import android.app.Application
import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.period.PeriodParser
import carousel.Carousel
import com.mirator.skychanger.R
import app.secrets.StringConstants
import app.core.throttle.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import paywall.PaywallState
import paywall.PackageKey
import paywall.ResourceText
import util.readAsset
import data.premium.PremiumJsonElement
import billing2.SkuDetailsWrapper as Product
import app.billing.BillingRepository
import purchase.PurchaseDataSource as ResourceLoader

class PurchaseViewModel(
    private val app: Application,
    val billingRepository: BillingRepository,
    private val periodParser: PeriodParser,
    private val resourceLoader: ResourceLoader
) : AndroidViewModel(app) {

    /**
     * Public mutable stream of one-shot Unit events that callers can both observe and post to.
     */
    val state = MutableLiveData<Event<Unit>>()

    private val _events = MutableLiveData<Event<Product>>()
    /**
     * Exposed with the mutable type, so outside callers can post products as well as observe them.
     */
    val events: MutableLiveData<Event<Product>> = _events

    private val _carousels = MutableLiveData<List<Carousel>>()
    val carousels: LiveData<List<Carousel>> = _carousels

    private val _pricing = MutableLiveData<PaywallState>()
    /**
     * Exposes pricing to Java as a plain field with no getter.
     */
    @JvmField
    val pricing: MutableLiveData<PaywallState> = _pricing

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // If the asset read returns null this throws IllegalArgumentException and ends the
            // coroutine before any carousel list is posted.
            val jsonString = requireNotNull(
                readAsset(StringConstants.FILE_JSON_CAROUSEL, resourceLoader.context)
            )
            val premiumJson: PremiumJsonElement =
                resourceLoader.json.decodeFromString<PremiumJsonElement>(jsonString)
            val carousels: List<Carousel> = premiumJson.carouselItems.map {
                val context = app.applicationContext
                // Each key is compared with one known value; any other string yields 0 instead of
                // a resource id.
                val title = if (it.title == "carousel_title_4") R.string.carousel_title_4 else 0
                val tag = if (it.tag == "ai") R.string.ai else 0
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse.
                val tagColor = Color.parseColor(it.tagColor)
                val carouselText =
                    if (it.description == "carousel_desc_4") R.string.carousel_desc_4 else 0
                // The !! throws if no drawable is returned; toBitmap rasterizes the drawable so
                // the carousel holds bitmaps.
                val beforeBitmap =
                    AppCompatResources.getDrawable(
                        context,
                        if (it.beforeImage == "carousel_before_4") R.drawable.carousel_before_4 else 0
                    )!!.toBitmap()
                val afterBitmap =
                    AppCompatResources.getDrawable(
                        context,
                        if (it.afterImage == "carousel_after_4") R.drawable.carousel_after_4 else 0
                    )!!.toBitmap()

                Carousel(
                    title = title,
                    tag = tag,
                    tagColor = tagColor,
                    carouselText = carouselText,
                    carouselBefore = beforeBitmap,
                    carouselAfter = afterBitmap,
                )
            }
            // postValue is required because this runs on Dispatchers.Default, and setValue may
            // only be called from the main thread.
            _carousels.postValue(carousels)
        }
    }

    /**
     * Returns null when the product has no free trial; the arguments are trial days then price.
     */
    fun buildExplanation(product: Product): ResourceText? {
        // A null trialDays means the product has no free trial.
        val trialDays = PackageKey.trialDaysOf(product, periodParser)
        val price = PackageKey.priceOf(product)
        // With a trial the text gets two format arguments, trial days first and price second;
        // without one, null is returned.
        return trialDays?.let { ResourceText(R.string.explanation_text, listOf(it, price)) }
    }

    /**
     * Eligible users get the free-trial label, all others the continue label; neither takes format
     * arguments.
     */
    fun purchaseButtonLabel(
            isTrialEligible: Boolean,
        ): ResourceText {
            return ResourceText(
                if (isTrialEligible) R.string.start_free_trial else R.string.continue_btn,
                emptyList()
            )
        }

}
