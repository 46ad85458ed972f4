/*
 * Bundles several unrelated helpers behind two untyped slots, and each method casts the slots to
 * the types it expects. An EditText instance drives emoji support: loadAttributes reads a styled
 * flag and feeds setEmojiEnabled, while filterKeyListener and wrapInputConnection add emoji
 * wrappers. A GaloisField instance grows a shared cache of generator polynomials, which
 * encodeErrorCorrection uses for Reed-Solomon long division. Map-backed instances serve lookups
 * and a read-only snapshot, and a pool-and-encoder pair serves Glide's ResourceEncoder contract. A
 * method works only on an instance whose constructor filled the slots with the types that method
 * casts to.
 */
package app.sky

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.appcompat.R
import androidx.core.util.Preconditions
import androidx.datastore.core.DataStore
import androidx.emoji2.text.EmojiCompat
import com.android.billingclient.api.BillingResult
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import emoji.EmojiEditHelper
import emoji.EmojiInputConnectionWrapper
import emoji.EmojiKeyListenerWrapper
import emoji.EmojiWatcher
import galois.GaloisField
import galois.Polynomial
import java.io.File
import java.util.Collections
import java.util.concurrent.locks.ReadWriteLock
import org.json.JSONObject

/**
 * Two-slot holder; what each slot contains depends on the constructor that was used.
 */
@Suppress("UNCHECKED_CAST")
class EditTextEmojiHelper : ResourceEncoder<BitmapDrawable> {
    /**
     * First slot, depending on the constructor: the EditText, a BitmapPool, the DataStore, the
     * GaloisField, the backing HashMap or the billing item list.
     */
    var mEditText: Any? = null
    /**
     * Second slot, depending on the constructor: the EmojiEditHelper, a Bitmap ResourceEncoder,
     * the store's data flow, the JSONObject, the generator cache, the BillingResult or the lazily
     * built read-only map.
     */
    var mEmojiTextViewHelper: Any? = null

    /**
     * Generic pairing; encode and getEncodeStrategy expect a BitmapPool first and a
     * ResourceEncoder of Bitmap second.
     */
    constructor(first: Any?, second: Any?) {
        mEditText = first
        mEmojiTextViewHelper = second
    }

    constructor(dataStore: DataStore<*>) {
        mEditText = dataStore
        mEmojiTextViewHelper = dataStore.data
    }

    /**
     * The JSONObject goes in the second slot, and an empty map becomes the cache that
     * getCachedValue reads.
     */
    constructor(json: JSONObject?) {
        mEditText = HashMap<Any?, Any?>()
        mEmojiTextViewHelper = json
    }

    /**
     * Seeds the cache with the constant polynomial 1, the degree-0 generator, so index n of the
     * list always holds the generator for n error correction bytes.
     */
    constructor(galoisField: GaloisField?) {
        mEditText = galoisField
        val generators = ArrayList<Polynomial>()
        mEmojiTextViewHelper = generators
        generators.add(Polynomial(galoisField, intArrayOf(1)))
    }

    constructor(editText: EditText?) {
        mEditText = editText
        mEmojiTextViewHelper = EmojiEditHelper(editText)
    }

    /**
     * Empty map with a null second slot, which lets unmodifiableMap build its snapshot on the
     * first call.
     */
    constructor() {
        mEditText = HashMap<Any?, Any?>()
    }

    constructor(result: BillingResult?, items: List<*>?) {
        mEditText = items
        mEmojiTextViewHelper = result
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource tied to the stored pool, then delegates to
     * the stored Bitmap encoder.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        return (mEmojiTextViewHelper as ResourceEncoder<Bitmap>).encode(
            BitmapResource(data.get().bitmap, mEditText as BitmapPool), file, options
        )
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    fun getCachedValue(key: String?): Any? {
        val map = mEditText as HashMap<Any?, Any?>
        if (map.containsKey(key)) {
            return map[key]
        }
        return null
    }

    /** Writes Reed-Solomon error correction codewords into the last [ecBytes] entries of [toEncode]. */
    fun encodeErrorCorrection(toEncode: IntArray, ecBytes: Int) {
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        // Example: 10 entries with ecBytes 4 give dataBytes 6, so positions 6 to 9 receive the
        // codewords.
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = mEmojiTextViewHelper as MutableList<Polynomial>
        // Extends the cache up to index ecBytes. Each new generator is the previous one times (x +
        // expTable[degree - 1 + generatorBase]). Example: with one cached entry and ecBytes 2,
        // degrees 1 and 2 are added.
        if (ecBytes >= generators.size) {
            var lastGenerator = generators[generators.size - 1]
            for (degree in generators.size..ecBytes) {
                val field = mEditText as GaloisField
                val factor = Polynomial(field, intArrayOf(1, field.expTable[degree - 1 + field.generatorBase]))
                if (lastGenerator.field != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                if (!lastGenerator.isZero() && !factor.isZero()) {
                    val coefficients = lastGenerator.coefficients
                    val length = coefficients.size
                    val otherCoefficients = factor.coefficients
                    val otherLength = otherCoefficients.size
                    // Schoolbook polynomial product; terms landing on the same index are combined
                    // with XOR, which is this field's addition.
                    val product = IntArray(length + otherLength - 1)
                    for (i in 0 until length) {
                        val coefficient = coefficients[i]
                        for (j in 0 until otherLength) {
                            val index = i + j
                            val previous = product[index]
                            product[index] = lastGenerator.field.multiply(coefficient, otherCoefficients[j]) xor previous
                        }
                    }
                    lastGenerator = Polynomial(lastGenerator.field, product)
                } else {
                    // A zero factor makes the whole product zero.
                    lastGenerator = lastGenerator.field.zero
                }
                generators.add(lastGenerator)
            }
        }
        val generator = generators[ecBytes]
        val infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        val field = mEditText as GaloisField
        // Shifting the data up by ecBytes degrees leaves room below it for the remainder, and that
        // remainder becomes the codewords.
        val info = Polynomial(field, infoCoefficients).multiplyByMonomial(ecBytes, 1)
        if (info.field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        var quotient = info.field.zero
        val denominatorLeading = generator.getCoefficient(generator.coefficients.size - 1)
        val infoField = info.field
        if (denominatorLeading == 0) {
            throw ArithmeticException()
        }
        // Inverse of the generator's top coefficient, read as exp(size - 1 - log a), so each step
        // can scale the generator to cancel the remainder's top term.
        val inverse = infoField.expTable[infoField.size - infoField.logTable[denominatorLeading] - 1]
        var remainder = info
        // Long division stops once the remainder's degree falls below the generator's degree,
        // which is ecBytes, or once the remainder becomes zero.
        while (remainder.coefficients.size - 1 >= generator.coefficients.size - 1 && !remainder.isZero()) {
            val remainderCoefficients = remainder.coefficients
            var degreeDifference = remainderCoefficients.size - 1 - (generator.coefficients.size - 1)
            val scale = info.field.multiply(remainder.getCoefficient(remainderCoefficients.size - 1), inverse)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            val monomialField = info.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val iterationQuotient: Polynomial
            if (scale == 0) {
                iterationQuotient = monomialField.zero
            } else {
                // An array of degreeDifference+1 entries with scale first stands for scale times x
                // to the power degreeDifference.
                degreeDifference++
                val monomial = IntArray(degreeDifference)
                monomial[0] = scale
                iterationQuotient = Polynomial(monomialField, monomial)
            }
            quotient = quotient.addOrSubtract(iterationQuotient)
            remainder = remainder.addOrSubtract(term)
        }
        val ecCoefficients = remainder.coefficients
        // A remainder shorter than ecBytes is left-padded with zeros. Example: ecBytes 4 and 3
        // remainder coefficients write one 0, then the three values.
        val numZeroCoefficients = ecBytes - ecCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, ecCoefficients.size)
    }

    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads index 14 of AppCompatTextView, defaulting to true when it is absent; recycle sits
        // in finally so the TypedArray is released even if reading throws.
        val array = (mEditText as EditText).context.obtainStyledAttributes(
            attrs, R.styleable.AppCompatTextView, defStyleAttr, 0
        )
        val isEnabled: Boolean
        try {
            isEnabled = if (array.hasValue(14)) {
                array.getBoolean(14, true)
            } else {
                true
            }
        } finally {
            array.recycle()
        }
        setEmojiEnabled(isEnabled)
    }

    /**
     * Acts only when the state actually changes. Any pending EmojiCompat init callback is
     * unregistered first; enabling then hands the EditText and EmojiCompat's current load state to
     * EmojiWatcher.processOnEnabled.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val watcher = (mEmojiTextViewHelper as EmojiEditHelper).delegate.textWatcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val emojiCompat = EmojiCompat.get()
                val initCallback = watcher.initCallback
                Preconditions.checkNotNull(initCallback, "initCallback cannot be null")
                emojiCompat.unregisterInitCallback(initCallback)
            }
            watcher.enabled = enabled
            if (enabled) {
                EmojiWatcher.processOnEnabled(watcher.editText, EmojiCompat.get().loadState)
            }
        }
    }

    /**
     * A NumberKeyListener or an already-wrapped listener comes back unchanged, null stays null,
     * and any other listener is wrapped once in EmojiKeyListenerWrapper.
     */
    fun filterKeyListener(keyListener: KeyListener?): KeyListener? {
        var ret: KeyListener? = keyListener
        if (ret !is NumberKeyListener) {
            if (ret !is EmojiKeyListenerWrapper) {
                ret = if (ret == null) {
                    null
                } else {
                    if (ret is NumberKeyListener) {
                        ret
                    } else {
                        EmojiKeyListenerWrapper(ret)
                    }
                }
            }
        }
        return ret
    }

    /**
     * Null input returns null, and an existing EmojiInputConnectionWrapper is not wrapped again;
     * otherwise the connection is wrapped with the helper's EditText and outAttrs.
     */
    fun wrapInputConnection(
        inputConnection: InputConnection?,
        outAttrs: EditorInfo?
    ): InputConnection? {
        val helper = mEmojiTextViewHelper as EmojiEditHelper
        var connection = inputConnection
        if (connection != null) {
            val delegate = helper.delegate
            if (connection !is EmojiInputConnectionWrapper) {
                connection = EmojiInputConnectionWrapper(delegate.editText, connection, outAttrs)
            }
        }
        return connection
    }

    /**
     * Synchronized lazy snapshot: the first call copies the first-slot map into a read-only map
     * kept in the second slot. Later calls return that same snapshot, so changes made to the map
     * afterward are not reflected.
     */
    @Synchronized
    fun unmodifiableMap(): Map<*, *> {
        if (mEmojiTextViewHelper == null) {
            mEmojiTextViewHelper = Collections.unmodifiableMap(HashMap<Any?, Any?>(mEditText as Map<Any?, Any?>))
        }
        return mEmojiTextViewHelper as Map<*, *>
    }

    /**
     * Delegates to the encoder held in the second slot.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return (mEmojiTextViewHelper as ResourceEncoder<*>).getEncodeStrategy(options)
    }
}
