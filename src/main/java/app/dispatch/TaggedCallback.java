/*
 * Implements many callback interfaces on one object whose single target field supplies the data
 * for whichever method is called. Each method casts target to the type it needs, so an instance
 * only works through the method that matches the object it was built with, and a mismatched cast
 * throws ClassCastException. Only b reads kind, choosing between a d0_2 target and an
 * ExoPlaybackException target.
 */
package app.dispatch;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.mirator.skychanger.R;

import ui.detail.binding.FragmentPurchaseBindingBase;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

import pf.d0_2;

import tl.x_2;
import tl.y_2;

import kotlin.jvm.internal.Intrinsics;

// Holds one of several small callbacks; kind picks the behaviour where a method is shared.
public final class TaggedCallback
implements ActivityResultCallback, androidx.core.view.OnApplyWindowInsetsListener, OnUserEarnedRewardListener, FeatureManager.Callback, uh.o_2.a_2, vf.m_2, tf.h_2.a_2, yj.b_2, rk.a_2.a_3, Continuation, SuccessContinuation, bf.g_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void a(yj.a_2 handler) {
        vj.a_2 proxy = (vj.a_2)this.target;
        // Holding the proxy lock makes the type check on proxy.b, the optional add to proxy.c and
        // the forwarding call one step for other code that synchronizes on the same proxy.
        synchronized (proxy) {
            // When proxy.b is a yj.c_2, the handler is also kept in proxy.c. In every case it is
            // then passed to proxy.b.a.
            if (proxy.b instanceof yj.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.a(handler);
            return;
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource tcs = (TaskCompletionSource)this.target;
        ExecutorService executorService = zj.m0_2.a;
        if (task.isSuccessful()) {
            tcs.setResult(task.getResult());
        } else if (task.getException() != null) {
            tcs.setException(task.getException());
        }
        return null;
    }

    @Override
    public final Task then(Object settings) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 response = (com.google.firebase.remoteconfig.internal.b_2.a_2)this.target;
        ol.d_2 it = (ol.d_2)settings;
        int[] table = com.google.firebase.remoteconfig.internal.b_2.k;
        return Tasks.forResult(response);
    }

    @Override
    public final Object apply(Object event) {
        tl.k_2 logger = (tl.k_2)this.target;
        x_2 sessionEvent = (x_2)event;
        y_2 events = y_2.a;
        String encoded = y_2.b.a(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: " + encoded);
        // UTF-8 keeps the byte form independent of the platform default charset. A 10-character
        // ASCII string gives 10 bytes, while non-ASCII characters take 2 to 4 bytes each.
        byte[] bytes = encoded.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void b(Object listener) {
        // Kind 5 expects a d0_2 target and passes its N field. Every other kind expects an
        // ExoPlaybackException, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 5: {
                d0_2 instance = (d0_2)this.target;
                ((Player.EventListener)listener).onAvailableCommandsChanged(instance.N);
                return;
            }
        }
        ExoPlaybackException instance = (ExoPlaybackException)this.target;
        ((Player.EventListener)listener).onPlayerError(instance);
    }

    @Override
    public final void d(rk.b_2 provider) {
        wj.b_2 component = (wj.b_2)this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        component.b.set((wj.a_2)provider.get());
    }

    @Override
    public final vf.h_2[] h(Uri uri, Map map) {
        int value = vf.l_2.a;
        return c();
    }

    public final vf.h_2[] c() {
        // Returns a one-element array. If gh.j_2.a.b accepts the format, the element is a gh.k_2
        // built from gh.j_2.a.a(format); otherwise it is a tg.h_2.b_2 wrapping the format.
        Format format = (Format)this.target;
        gh.j_2 support = gh.j_2.a;
        if (support.b(format)) {
            return new vf.h_2[]{new gh.k_2(support.a(format), format)};
        }
        return new vf.h_2[]{new tg.h_2.b_2(format)};
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        PurchaseFragment fragment = (PurchaseFragment)this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        int topInset = insets.getInsets(1).top;
        FragmentPurchaseBindingBase binding = fragment.getBinding$premium_release();
        // The view parameter is reused to hold the back button. If the binding or the button is
        // null, or its params have no margins, no margin is set.
        ViewGroup.LayoutParams layoutParams = (binding == null || (view = binding.backButton) == null) ? null : view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = topInset + fragment.getResources().getDimensionPixelOffset(R.dimen.btn_close_top_margin);
        }
        // Returns the insets as received, without consuming any.
        return insets;
    }

    @Override
    public final void onActivityResult(Object result) {
        HomeContainerFragment fragment = (HomeContainerFragment)this.target;
        ActivityResult it = (ActivityResult)result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requestStoragePermission();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.target;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        String methodName = (String)this.target;
        FacebookException.a(methodName, enabled);
    }

    /**
     * No checks are made here. The target must match the cast in the interface method that will be
     * called, and kind matters only to b, where 5 is one case and any other value the other.
     */
    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
