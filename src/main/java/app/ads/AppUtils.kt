/*
 * Gathers static helpers used across the app: view navigation lookup, class boxing, a preferences
 * DataStore delegate, value-set merging, media format setup, fragment result wiring, billing
 * message building and ad error creation. The nav controller helpers share one view tag, so
 * calling setNavController on a view lets findNavController succeed on that view and its
 * descendants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import android.content.Context
import android.media.MediaFormat
import android.os.Bundle
import android.view.View
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import app.construct.ListProvider
import app.dispatch.MultiCallback
import androidx.navigation.NavController
import app.provider.SetProvider
import app.util.ValueSet
import com.android.billingclient.api.BillingResult as c_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfj
import com.mirator.skychanger.R
import java.io.Closeable
import java.nio.ByteBuffer
import java.util.LinkedHashSet
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppUtils : SetProvider, ListProvider {

    /**
     * The order of this array fixes each attribute's index within it, so reordering it shifts
     * those positions.
     */
    @JvmField
    val STAR_RATING_ATTRS = intArrayOf(
        R.attr.srb_clearRatingEnabled,
        R.attr.srb_clickable,
        R.attr.srb_drawableEmpty,
        R.attr.srb_drawableFilled,
        R.attr.srb_isIndicator,
        R.attr.srb_minimumStars,
        R.attr.srb_numStars,
        R.attr.srb_rating,
        R.attr.srb_scrollable,
        R.attr.srb_starHeight,
        R.attr.srb_starPadding,
        R.attr.srb_starWidth,
        R.attr.srb_stepSize
    )

    @JvmStatic
    fun closeQuietly(source: Closeable?) {
        source?.run {
            // Runtime exceptions from close still propagate; only checked exceptions are
            // swallowed.
            try {
                close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // checked failures on close are ignored
            }
        }
    }

    @JvmStatic
    @JvmName("findNavController")
    fun View.findNavController(): NavController {
        // Starts at this view and climbs through its parents while each parent is a View,
        // returning the first controller found in the shared tag. The walk ends at the first
        // parent that is not a View.
        val navController = generateSequence(this) { it.parent as? View }
            .mapNotNull { it.getTag(R.id.nav_controller_view_tag) as? NavController }
            .firstOrNull()

        return navController ?: throw IllegalStateException("View $this does not have a NavController set")
    }

    @JvmStatic
    fun KClass<*>.toJavaClass(): Class<*> = this.java

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun KClass<*>.toWrapperClass(): Class<*> {
        val clazz = (this as KClass<Any>).java
        // Primitive classes are mapped by name to their boxed type, for example int to Integer;
        // other classes come back unchanged.
        return if (clazz.isPrimitive) {
            when (clazz.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Character::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Integer::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> clazz
            }
        } else clazz
    }

    @JvmStatic
    fun createDataStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
    ): ReadOnlyProperty<Context, DataStore<Preferences>> {
        // Builds a delegate with no migrations whose DataStore work runs on the IO dispatcher. The
        // SupervisorJob keeps one failed child from cancelling the whole scope.
        return PreferenceDataStoreSingletonDelegate(
            name = name,
            corruptionHandler = corruptionHandler,
            produceMigrations = { emptyList<DataMigration<Preferences>>() },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
    }

    @JvmStatic
    fun ValueSet?.mergeInto(
        key: Array<String>?,
        sources: Map<String, ValueSet>
    ): ValueSet? {
        // A non-null receiver gets every source named in key added to it and is then returned. An
        // empty or null key leaves the receiver unchanged.
        return this?.apply {
            if (key != null && key.size == 1) {
                add(sources[key[0]])
            } else if (key != null && key.size > 1) {
                for (k in key) {
                    add(sources[k])
                }
            }
        } ?: let {
            // With a null receiver, a null or empty key gives null, and a single key returns that
            // source object itself. Several keys build a new set, so keys [a, b] yield a set with
            // sources a and b added in that order.
            if (key == null) return@let null
            when (key.size) {
                1 -> return@let sources[key[0]]
                0 -> null
                else -> {
                    val merged = ValueSet()
                    for (k in key) {
                        merged.add(sources[k])
                    }
                    merged
                }
            }
        }
    }

    // Insert the list of codec specific data as possible MediaFormat entries.
    @JvmStatic
    fun MediaFormat.setCodecSpecificData(pspDataList: List<ByteArray>) {
        // Each entry is named csd-0, csd-1 and so on by its list position, so two entries set
        // csd-0 and csd-1.
        for (i in pspDataList.indices) {
            setByteBuffer("csd-$i", ByteBuffer.wrap(pspDataList[i]))
        }
    }

    @JvmStatic
    fun Fragment.setFragmentResult(
        key: String,
        result: Bundle
    ) {
        parentFragmentManager.setFragmentResult(key, result)
    }

    @JvmStatic
    fun buildPlayRequest(packageType: Int, versionCode: Int, p: c_2): zzfb {
        // Fills an inner builder with the billing result's response code and debug message plus
        // packageType, nests it in the outer builder together with versionCode, then builds it.
        val bv = zzfb.zzv()
        val b = zzfj.zzv()
        b.zzj(p.responseCode)
        b.zzi(p.debugMessage)
        b.zzk(packageType)
        bv.zzi(b)
        bv.zzj(versionCode)
        return bv.zzc() as zzfb
    }

    @JvmStatic
    fun buildPlayCode(code: Int): zzff {
        val bg = zzff.zzv()
        bg.zzi(code)
        return bg.zzc() as zzff
    }

    /**
     * The third argument is the error domain, which is the only thing that differs between these
     * two helpers.
     */
    @JvmStatic
    fun createMediationAdError(code: Int, message: String) = AdError(
        code,
        message, "com.google.ads.mediation.pangle"
    )

    @JvmStatic
    fun createPangleAdError(code: Int, message: String) = AdError(
        code,
        message, "com.pangle.ads"
    )

    @JvmStatic
    fun MediaFormat.setIntegerIfSet(key: String, value: Int) {
        // A value of -1 marks an unset field: setIntegerIfSet(key, -1) writes nothing, while 0 or
        // any other value is written.
        if (value != -1) {
            setInteger(key, value)
        }
    }

    @JvmStatic
    fun Fragment.setFragmentResultListener(requestKey: String, f: (String, Bundle) -> Unit) {
        // Registers on the parent fragment manager with this fragment as the lifecycle owner,
        // wrapping f in MultiCallback with 2.
        parentFragmentManager.setFragmentResultListener(requestKey, this, MultiCallback(f, 2))
    }

    @JvmStatic
    fun View.setNavController(navController: NavController) {
        setTag(R.id.nav_controller_view_tag, navController)
    }

    /**
     * A LinkedHashSet keeps its entries in insertion order.
     */
    override fun createSet(): Any {
        return LinkedHashSet<Any?>()
    }
}
