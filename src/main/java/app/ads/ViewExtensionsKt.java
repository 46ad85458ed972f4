/*
 * Extension helpers for views and contexts: an entry animation, dp-to-pixel conversion, loading a
 * square bitmap from a Uri, binding a package card state onto views, and showing toasts. The same
 * class also acts as a cookie jar that sends and keeps no cookies, and as a Gson object
 * constructor that yields empty ArrayDeques. It also holds attribute id arrays from the ExoPlayer
 * UI resources. The "<this>" null checks guard the receiver parameter of each extension.
 */
package app.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import imaging.BitmapScaler;

import com.google.android.exoplayer2.ui.R;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import image.BitmapLoader;
import image.ExifRotator;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import paywall.PackageCardState;
import paywall.ResourceText;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.internal.ObjectConstructor;

public final class ViewExtensionsKt implements CookieJar, ObjectConstructor {
    public static final void animateIn(View rootView) {
        // The view starts one option_list_height below its place and slides to translationY 0
        // while alpha goes from 0 to 1. Both animations run together in one set for 200 ms.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rootView, "translationY", new float[]{rootView.getResources().getDimension(com.mirator.skychanger.R.dimen.option_list_height), 0.0f});
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(rootView, "alpha", new float[]{0.0f, 1.0f});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorY, animatorAlpha);
        set.setDuration(200L);
        set.start();
    }

    /**
     * The unit is dip. System display metrics are used, so no Context is needed. At density 2.0, 16
     * dp gives 32 px.
     */
    public static final float dpToPx(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");

        Resources system = Resources.getSystem();

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number.floatValue(), system.getDisplayMetrics());
    }

    public static final Bitmap loadBitmap(Context context, int size, Uri imageUri) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        Intrinsics.checkNotNullParameter(imageUri, "imageUri");

        try {
            // size is passed to the decode and then used as both width and height in scaling, so a
            // successful result is size by size pixels.
            Bitmap bitmap = BitmapLoader.decodeSampledBitmap(context, imageUri, size);
            if (bitmap == null) {

                // A failed decode ends the chain here, before orientation and scaling run.
                return null;
            }
            // Orientation is corrected on the decoded bitmap before scaling, using the same
            // context and Uri.
            Bitmap rotated = ExifRotator.correctOrientation(context, bitmap, imageUri);

            return BitmapScaler.scale(rotated, size, size);
        } catch (Exception e) {

            // Any exception along the chain is printed and reported as null, the same result as a
            // failed decode, so callers cannot tell the two apart.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With no card state or no extraText, the view becomes INVISIBLE. It then keeps its layout
     * space, unlike GONE.
     */
    public static final void bindExtraText(TextView textView, PackageCardState packageCardState) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if ((packageCardState != null ? packageCardState.getDiscount() : null) != null) {
            textView.setVisibility(View.VISIBLE);
            Context context = textView.getContext();
            ResourceText resourceText = packageCardState.getDiscount();
            // Params become a String array for the format varargs. A resource "%1$s off" with
            // params ["20%"] shows "20% off".
            Object[] formatArgs = resourceText.getParams().toArray(new String[0]);

            // Arrays.copyOf hands getString a fresh varargs array of the same length.
            textView.setText(context.getString(resourceText.getStringResource(), Arrays.copyOf(formatArgs, formatArgs.length)));
        } else {

            textView.setVisibility(View.INVISIBLE);
        }
    }

    public static final void bindDetailText(TextView textView, PackageCardState packageCardState) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // This follows the same flow as bindExtraText, but reads the interval. A missing card
        // state or interval makes the view INVISIBLE, so it keeps its space.
        if ((packageCardState != null ? packageCardState.getInterval() : null) != null) {
            textView.setVisibility(View.VISIBLE);
            Context context = textView.getContext();
            ResourceText resourceText = packageCardState.getInterval();
            Object[] formatArgs = resourceText.getParams().toArray(new String[0]);

            textView.setText(context.getString(resourceText.getStringResource(), Arrays.copyOf(formatArgs, formatArgs.length)));
        } else {

            textView.setVisibility(View.INVISIBLE);
        }
    }

    public static final void bindTitle(TextView textView, PackageCardState packageCardState) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // A null card state clears the text; the view stays visible.
        textView.setText(packageCardState != null ? textView.getContext().getString(packageCardState.getTitle()) : null);
    }

    public static final void bindSelected(View view, PackageCardState packageCardState) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A null card state deselects the view.
        view.setSelected(packageCardState != null ? packageCardState.isSelected() : false);
    }

    public static final LayoutInflater getLayoutInflater(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // A null inflater would throw here, so callers always get a non-null value.
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        return inflater;
    }

    public static final void showToast(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The application context keeps the toast from holding on to the caller.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static final void showFragmentToast(Fragment fragment, String message) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while the fragment is attached.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        showToast(requireContext, message);
    }

    public static ViewExtensionsKt instance;

    /**
     * These are attribute id arrays in the form obtainStyledAttributes takes. The position of each
     * id is its index in the resulting TypedArray, so reordering an array shifts every index read
     * from it.
     */
    public static final int[] resourcesResizeModeAttributes = {R.attr.resize_mode};

    public static final int[] timeBarAttributes = {R.attr.ad_marker_color, R.attr.ad_marker_width, R.attr.bar_gravity,
            R.attr.bar_height, R.attr.buffered_color, R.attr.played_ad_marker_color, R.attr.played_color,
            R.attr.scrubber_color, R.attr.scrubber_disabled_size, R.attr.scrubber_dragged_size,
            R.attr.scrubber_drawable, R.attr.scrubber_enabled_size, R.attr.touch_target_height, R.attr.unplayed_color};

    public static final int[] controlViewAttributes = {R.attr.ad_marker_color, R.attr.ad_marker_width, R.attr.bar_gravity,
            R.attr.bar_height, R.attr.buffered_color, R.attr.controller_layout_id, R.attr.played_ad_marker_color,
            R.attr.played_color, R.attr.repeat_toggle_modes, R.attr.scrubber_color, R.attr.scrubber_disabled_size,
            R.attr.scrubber_dragged_size, R.attr.scrubber_drawable, R.attr.scrubber_enabled_size,
            R.attr.show_fastforward_button, R.attr.show_next_button, R.attr.show_previous_button,
            R.attr.show_rewind_button, R.attr.show_shuffle_button, R.attr.show_timeout,
            R.attr.time_bar_min_update_interval, R.attr.touch_target_height, R.attr.unplayed_color};

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // No cookies are returned for any url, so requests through this jar carry none.
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List list) {
        // Only url is checked; cookies from responses are dropped.
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public Object construct() {
        // Each call returns a new empty ArrayDeque, so every value Gson builds gets its own deque.
        return new ArrayDeque<>();
    }
}
