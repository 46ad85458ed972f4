/*
 * Gathers unrelated static helpers: argument, state and index checks that throw with formatted
 * messages, elevation helpers for MaterialShapeDrawable view backgrounds, Kotlin lazy and
 * coroutine-result conversions, cursor column lookup, color formatting, range remapping and a
 * multi-process flag read once from preferences. The index checks share checkIndexMessage for
 * their wording. The elevation path runs from updateShadowOffset into updateParentOffset. The two
 * static boolean fields hold the cached multi-process flag between calls.
 */
package app.base;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.bytedance.sdk.openadsdk.core.m_2;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.common.base.Strings;
import com.mirator.skychanger.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

public class CommonUtils {

    /**
     * Builds, but does not throw, the message for a bad position index. A negative index is
     * reported first, even if size is also negative. A negative size with a valid index throws
     * IllegalArgumentException. Otherwise the index is taken to be above size, e.g. (5, 3,
     * "index") gives "index (5) must not be greater than size (3)".
     */
    public static String checkIndexMessage(int index, int size, String desc) {
        if (index < 0)
            return Strings.lenientFormat("%s (%s) must not be negative", desc, (Object)index);
        if (size < 0)
            throw new IllegalArgumentException("negative size: " + size);
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, (Object)index, (Object)size);
    }

    /**
     * Appends the class's simple name, an opening brace and the identity hash in hex, with no
     * closing brace. Anonymous classes have an empty simple name, so the binary name is cut after
     * its last '.' (char 46), e.g. com.x.Outer$1 becomes Outer$1 followed by '{' and the hash.
     */
    public static void appendIdentity(final Object object, final StringBuilder builder) {
        if (object == null) {
            builder.append("null");
        }
        else {
            String name;
            if ((name = object.getClass().getSimpleName()).length() <= 0) {
                name = object.getClass().getName();
                final int lastIndex = name.lastIndexOf(46);
                if (lastIndex > 0) {
                    name = name.substring(lastIndex + 1);
                }
            }
            builder.append(name);
            builder.append('{').append(Integer.toHexString(System.identityHashCode(object)));
        }
    }


    /**
     * Cache for isMultiProcessSupported; multiProcessSupported holds a read value only once
     * multiProcessChecked is true.
     */
    public static boolean multiProcessSupported;
    public static boolean multiProcessChecked;
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }


    /**
     * The message object is turned into text with String.valueOf only on failure, so a null
     * message yields "null".
     */
    public static void checkArgument(boolean expression, final Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returns the reference unchanged so the check can be used inline; the return type is Object,
     * so callers cast it back.
     */
    public static Object checkNotNull(final Object reference, final Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * Accepts 0 through size inclusive, one more than checkElementIndex allows, e.g. index 3 with
     * size 3 passes here.
     */
    public static int checkPositionIndex(final int index, final int size) {
        if (index >= 0 && index <= size) {
            return index;
        }
        throw new IndexOutOfBoundsException(checkIndexMessage(index, size, "index"));
    }

    public static void checkState(final boolean expression, final Object errorMessage) {
        if (expression) {
            return;
        }
        throw new IllegalStateException(String.valueOf(errorMessage));
    }
    /**
     * Reads the preference on the first call only, passing false as its last argument, and caches
     * the result in the two static fields. Later calls return the cached value, so a later change
     * to the preference is not seen.
     */
    public static boolean isMultiProcessSupported() {
        if (!multiProcessChecked) {
            multiProcessSupported = prefs.SharedPrefs.getBoolean("sp_multi_info", "is_support_multi_process", false);
            multiProcessChecked = true;
        }
        return multiProcessSupported;
    }
    /**
     * Accepts only 0 <= index < size. A negative index is reported before a negative size is
     * checked.
     */
    public static int checkElementIndex(final int index, final int size) {
        if (index < 0 || index >= size) {
            if (index < 0) {
                final String message = Strings.lenientFormat("%s (%s) must not be negative", "index", (Object)index);
                throw new IndexOutOfBoundsException(message);
            }
            // Reached only with index >= size; a negative size is reported as an argument error
            // rather than an index error.
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", (Object)index, (Object)size));
        }
        else {
            return index;
        }
    }

    /**
     * Valid when 0 <= start <= end <= size. The message names the first bad value: start outside
     * 0..size, then end outside 0..size, else the order, e.g. (2, 1, 5) gives "end index (1) must
     * not be less than start index (2)".
     */
    public static void checkPositionIndexes(final int start, final int end, final int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(((start < 0 || start > size) ? checkIndexMessage(start, size, "start index") : ((end < 0 || end > size) ? checkIndexMessage(end, size, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start))));
        }
    }

    /**
     * Only CornerFamily.CUT yields CutCorner; every other value, including ROUNDED, yields
     * RoundedCorner.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily == CornerFamily.ROUNDED || cornerFamily != CornerFamily.CUT) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    /**
     * Builds a CSS selector matching elements with the class and all their descendants, e.g.
     * "item" gives ".item,.item *".
     */
    public static String buildSelector(String selector) {
        return "." + selector + ",." + selector + " *";
    }
    public static String getUserAgent() {
        return com.bytedance.sdk.openadsdk.core.g_2.q.k();
    }

    public static String getAppName() {
        return apps.AppInfo.getAppName(m_2.a());

    }
    /**
     * Lottie view attribute ids. A TypedArray obtained with this array returns each value at that
     * attribute's position here, so reordering shifts every index.
     */
    public static final int[] lottieAttributes = {
            R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition,
            R.attr.lottie_colorFilter,
            R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName,
            R.attr.lottie_ignoreDisabledSystemAnimations,
            R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop,
            R.attr.lottie_progress,
            R.attr.lottie_rawRes,
            R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode,
            R.attr.lottie_scale,
            R.attr.lottie_speed,
            R.attr.lottie_url
    };

    /**
     * Returns the column's index. When getColumnIndex reports -1 for the plain name, it falls back
     * to the quoted name, and getColumnIndexOrThrow throws IllegalArgumentException if neither
     * matches.
     */
    public static int getColumnIndexSafe(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // retry with the column name quoted in backticks
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * Returns Kotlin's default synchronized lazy after rejecting a null initializer.
     */
    public static final Lazy lazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }


    public static final Lazy lazyWithMode(LazyThreadSafetyMode mode, Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Branches on the enum position: 0 is SYNCHRONIZED, 1 is PUBLICATION, and 2 is NONE, which
        // gets an unsynchronized UnsafeLazyImpl. A null mode fails at ordinal() with
        // NullPointerException.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            return LazyKt.lazy(initializer);
        } else if (ordinal == 1) {
            return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        } else if (ordinal == 2) {
            return new UnsafeLazyImpl(initializer);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Turns a coroutine's exceptional completion state into a Kotlin Result failure carrying the
     * same cause; any other value passes through as a success value. wrapResult does the reverse.
     */
    public static final Object unwrapResult(Object value) {
        if (value instanceof CompletedExceptionally) {
            CompletedExceptionally failedState = (CompletedExceptionally) value;
            return ResultKt.createFailure(failedState.cause);
        } else {
            return value;
        }
    }

    /**
     * Only a MaterialShapeDrawable background takes the elevation; any other background, or none,
     * is left unchanged.
     */
    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            drawable.setElevation(elevation);
        }
    }

    public static void updateShadowOffset(View view) {
        Drawable background = view.getBackground();
        if (!(background instanceof MaterialShapeDrawable)) {
            return;
        }
        MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
        updateParentOffset(view, drawable);
    }

    /**
     * Sums the ViewCompat elevation of every View ancestor up to the first non-View parent, e.g.
     * parents at 2 and 4 give 6. It returns early when the overlay is off and skips the setter
     * when the value is unchanged.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable drawable) {
        if (!drawable.isElevationOverlayEnabled())
            return;
        float parentElevation = 0.0F;
        ViewParent viewParent = view.getParent();

        View parent;
        for (; viewParent instanceof View; viewParent = viewParent.getParent()) {
            parent = (View)viewParent;
            parentElevation += ViewCompat.getElevation(parent);
        }
        if (drawable.getParentAbsoluteElevation() != parentElevation) {
            drawable.setParentAbsoluteElevation(parentElevation);
        }
    }
    /**
     * Converts a color int into an rgba string.
     *
     * @param color The color to convert in int format.
     * @return A string in the format "rgba(r,g,b,a)".
     */
    public static String colorToRgbaString(int color) {
        // Use the color int to get individual color components
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Alpha is scaled to 0..1 and printed with three decimals, e.g. 0x80FF0000 gives
        // rgba(255,0,0,0.502). Locale.US keeps the decimal separator a dot in every locale.
        double alpha = Color.alpha(color) / 255.0;

        // Use string formatting to build the final string
        return String.format(java.util.Locale.US, "rgba(%d,%d,%d,%.3f)", red, green, blue, alpha);
    }

    /**
     * Converts a Result into a coroutine completion state. A failure becomes an unhandled
     * CompletedExceptionally, a success with a cancellation callback is wrapped together with it,
     * and a success without one is returned as is.
     */
    public static final Object wrapResult(Object result, Function1 onCancellation) {
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        return error == null ? onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result : new CompletedExceptionally(error, false);
    }

    /**
     * Maps value linearly from the range fromStart..fromEnd onto toStart..toEnd; either range may
     * run high-to-low, and value is not clamped, so values outside the input range extrapolate. For
     * example, 2 in 0..10 onto 200..100 gives 180. A zero-width range returns 0 rather than dividing by zero.
     */
    public static final float remapValue(float value, float fromStart, float fromEnd, float toStart, float toEnd) {
        if (fromStart == fromEnd || toStart == toEnd) {
            return 0.0f;
        }
        float fromMin = StrictMath.min(fromStart, fromEnd);
        float fromMax = StrictMath.max(fromStart, fromEnd);
        // Set when the input range is given high-to-low, so the offset is measured from fromMax
        // instead of fromMin.
        boolean fromReversed = !(fromMin == fromStart);
        float toMin = StrictMath.min(toStart, toEnd);
        float toMax = StrictMath.max(toStart, toEnd);
        // Set when the output range is given high-to-low, so the offset is subtracted from toMax.
        boolean toReversed = !(toMin == toStart);
        float toWidth = toMax - toMin;
        float fromWidth = fromMax - fromMin;
        // Forward case: value 2 in 0..10 onto 100..200 gives (2-0)*100/10 = 20, so the result is
        // 120.
        float offset = (value - fromMin) * toWidth / fromWidth;
        if (fromReversed) {
            // For example, value=2 in 10..0 onto 100..200 gives an offset of (10-2)*100/10 = 80, so
            // the result is 180.
            offset = (fromMax - value) * toWidth / fromWidth;
        }
        // For an output given as 200..100, the same offset 20 is taken from toMax, giving 180.
        return toReversed ? toMax - offset : toMin + offset;
    }



}
