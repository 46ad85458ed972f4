package app.base;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.bytedance.sdk.openadsdk.core.m_2;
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
     * Builds the message for a failed index check. A negative index is reported before the size is
     * looked at, and a negative size throws instead of returning a message. For example, index 5
     * with size 3 gives "index (5) must not be greater than size (3)".
     */
    public static String checkIndexMessage(int index, int size, String desc) {
        if (index < 0)
            return Strings.lenientFormat("%s (%s) must not be negative", desc, (Object)index);
        if (size < 0)
            throw new IllegalArgumentException("negative size: " + size);
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, (Object)index, (Object)size);
    }

    /**
     * Uses the simple class name. Anonymous classes have an empty simple name, so the text after
     * the last '.' (char 46) of the full name is used instead; for example "a.b.Foo$1" becomes
     * "Foo$1".
     */
    public static void appendIdentity(final Object o, final StringBuilder sb) {
        if (o == null) {
            sb.append("null");
        }
        else {
            String s;
            if ((s = o.getClass().getSimpleName()).length() <= 0) {
                s = o.getClass().getName();
                final int lastIndex = s.lastIndexOf(46);
                if (lastIndex > 0) {
                    s = s.substring(lastIndex + 1);
                }
            }
            sb.append(s);
            sb.append('{').append(Integer.toHexString(System.identityHashCode(o)));
        }
    }


    public static boolean multiProcessSupported;
    public static boolean multiProcessChecked;
    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }


    public static void checkArgument(boolean b, final Object o) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(o));
        }
    }

    public static Object checkNotNull(final Object o, final Object o2) {
        if (o != null) {
            return o;
        }
        throw new NullPointerException(String.valueOf(o2));
    }

    /**
     * A position index may equal the size, as an insertion point; with size 3, index 3 passes here
     * but fails checkElementIndex.
     */
    public static int checkPositionIndex(final int n, final int n2) {
        if (n >= 0 && n <= n2) {
            return n;
        }
        throw new IndexOutOfBoundsException(checkIndexMessage(n, n2, "index"));
    }

    public static void checkState(final boolean b, final Object o) {
        if (b) {
            return;
        }
        throw new IllegalStateException(String.valueOf(o));
    }
    /**
     * The preference is read once and then cached, so later changes to it are not seen by this
     * method.
     */
    public static boolean isMultiProcessSupported() {
        if (!multiProcessChecked) {
            multiProcessSupported = prefs.SharedPrefs.getBoolean("sp_multi_info", "is_support_multi_process", false);
            multiProcessChecked = true;
        }
        return multiProcessSupported;
    }
    /**
     * Accepts only 0 <= n < n2. A negative n is reported before a negative size is checked.
     */
    public static int checkElementIndex(final int n, final int n2) {
        if (n < 0 || n >= n2) {
            if (n < 0) {
                final String message = Strings.lenientFormat("%s (%s) must not be negative", "index", (Object)n);
                throw new IndexOutOfBoundsException(message);
            }
            if (n2 < 0) {
                throw new IllegalArgumentException("negative size: " + n2);
            }
            throw new IndexOutOfBoundsException(Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", (Object)n, (Object)n2));
        }
        else {
            return n;
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message reports a bad start first, then a bad end,
     * and only then a reversed pair.
     */
    public static void checkPositionIndexes(final int n, final int n2, final int n3) {
        if (n < 0 || n2 < n || n2 > n3) {
            throw new IndexOutOfBoundsException(((n < 0 || n > n3) ? checkIndexMessage(n, n3, "start index") : ((n2 < 0 || n2 > n3) ? checkIndexMessage(n2, n3, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", n2, n))));
        }
    }

    /**
     * Only 1 yields CutCorner; every other value, including 0, yields RoundedCorner.
     */
    public static CornerTreatment createStrategy(int layoutDirection) {
        if (layoutDirection == 0 || layoutDirection != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    /**
     * For example "foo" gives ".foo,.foo *", which matches elements with that class and all of
     * their descendants.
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
     * obtainStyledAttributes returns values in this array's order, so position i here is index i
     * in the resulting TypedArray.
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
     * If the column is also not found in backticks, getColumnIndexOrThrow throws
     * IllegalArgumentException.
     */
    public static int getColumnIndexSafe(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // retry with the column name quoted in backticks
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    public static final Lazy lazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }


    /**
     * Relies on the enum order: 0 is synchronized, 1 is safe publication and 2 is unsynchronized.
     * Reordering the constants changes which implementation is returned.
     */
    public static final Lazy lazyWithMode(LazyThreadSafetyMode mode, Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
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
     * Turns a FailedState back into a failure Result carrying its cause. Any other value is
     * returned unchanged, which reverses wrapResult.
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
     * Views whose background is not a ShapeBackground are left unchanged.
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
     * Sums the elevation of every ancestor View up to the root. The drawable is updated only when
     * that sum changes, and nothing happens while the overlay is missing or disabled.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable drawable) {
        if (!drawable.isElevationOverlayEnabled())
            return;
        float f = 0.0F;
        ViewParent viewParent = view.getParent();

        View parent;
        for (; viewParent instanceof View; viewParent = viewParent.getParent()) {
            parent = (View)viewParent;
            f += ViewCompat.getElevation(parent);
        }
        if (drawable.getParentAbsoluteElevation() != f) {
            drawable.setParentAbsoluteElevation(f);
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
        // Alpha is scaled to 0..1; for example 0x80 gives 128/255, printed as 0.502.
        double alpha = Color.alpha(color) / 255.0;

        // Use string formatting to build the final string
        return String.format(java.util.Locale.US, "rgba(%d,%d,%d,%.3f)", red, green, blue, alpha);
    }

    /**
     * A failure becomes a FailedState. A success becomes a ResultWithHandler when a handler is
     * given, and is otherwise returned as is.
     */
    public static final Object wrapResult(Object obj, Function1 function1) {
        Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        return error == null ? function1 != null ? new CompletedWithCancellation(obj, function1) : obj : new CompletedExceptionally(error, false);
    }

    /**
     * Maps f linearly from the range f2..f3 onto f4..f5; either range may run high-to-low, and f
     * is not clamped, so values outside the input range extrapolate. For example, 2 in 0..10 onto
     * 200..100 gives 180. A zero-width range returns 0 rather than dividing by zero.
     */
    public static final float remapValue(float f, float f2, float f3, float f4, float f5) {
        if (f2 == f3 || f4 == f5) {
            return 0.0f;
        }
        float min = StrictMath.min(f2, f3);
        float max = StrictMath.max(f2, f3);
        // Set when the input range is given high-to-low, so the offset is measured from max
        // instead of min.
        boolean z = !(min == f2);
        float min2 = StrictMath.min(f4, f5);
        float max2 = StrictMath.max(f4, f5);
        // Set when the output range is given high-to-low, so the offset is subtracted from max2.
        boolean z2 = !(min2 == f4);
        float f6 = max2 - min2;
        float f7 = max - min;
        float f8 = (f - min) * f6 / f7;
        if (z) {
            // For example, f=2 in 10..0 onto 100..200 gives an offset of (10-2)*100/10 = 80, so
            // the result is 180.
            f8 = (max - f) * f6 / f7;
        }
        return z2 ? max2 - f8 : min2 + f8;
    }



}
