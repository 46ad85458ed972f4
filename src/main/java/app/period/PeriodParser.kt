/*
 * Turns an ISO-8601 period text into its days field, trying java.time first. When that class is
 * missing at runtime, it registers the ThreeTen backport's initializer once per process and parses
 * with the backport instead. A null result means the input was blank or neither parser could read
 * it.
 */
package app.period

import android.content.Context
import org.threeten.bp.Period as CompatPeriod
import initstate.InitializerState
import timeinit.ContextInitializer
import timeinit.TimeInit
import java.time.Period
import java.time.format.DateTimeParseException

/**
 * Parses ISO-8601 period strings into days. Falls back to a backport parser
 * when the platform lacks [java.time] support.
 */
class PeriodParser(
    val context: Context
) {

    /**
     * This flag is per instance; the process-wide TimeInit flag keeps the initializer from being
     * registered twice across instances.
     */
    var isPeriodInitialized = false

    /**
     * Only the days field is returned, not a total: P7D and P1W give 7, while P1M and P1Y give 0.
     */
    fun parseDays(periodString: String?): Int? {
        if (periodString.isNullOrBlank()) return null
        var days: Int? = null
        try {
            days = Period.parse(periodString).days
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
            /*
             * Platform doesn't support java.time properly for Period.
             */
            if (!isPeriodInitialized) {
                // getAndSet lets only the first caller in the process register the initializer,
                // and later callers go straight to parsing.
                if (!TimeInit.initialized.getAndSet(true)) {
                    val initializer = ContextInitializer(context)
                    // These IllegalStateExceptions are thrown from inside the catch block, so they
                    // escape parseDays to the caller.
                    if (InitializerState.initialized.get()) {
                        throw IllegalStateException("Already initialized")
                    }
                    if (!InitializerState.initializer.compareAndSet(null, initializer)) {
                        throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
                    }
                }
                isPeriodInitialized = true
            }
            try {
                // A backport parse failure is printed and leaves days null.
                days = CompatPeriod.parse(periodString).days
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        return days
    }
}
