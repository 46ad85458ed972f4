/*
 * Each method casts target to the one type it needs, so a target of the wrong type throws
 * ClassCastException. Only b reads type; every other method uses target alone. The bodies include
 * forwarding a fragment result, adding the top inset to a close button's margin, and a gzip JSON
 * POST whose status is mapped into a result object. They also include a storage-permission result
 * that opens the gallery or points to settings, a handler for a report enqueue task, and a forward
 * for remote-config failures.
 */
package app.dispatch;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.fragment.app.FragmentResultListener;
import app.settings.PhotoStudioPrefs;
import ui.detail.binding.FragmentTrialInfoBinding;
import util.NavigationUtils;
import app.rating.SharedPreferencesKt;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.mirator.skychanger.R;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import androidx.core.view.WindowInsetsCompat;
import pf.d0_2;
import pf.g0_2;
import pf.z0_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import app.installation.c0_2;
import app.installation.l0_2;

/**
 * Dispatches several callback interfaces to one target; {@code type} selects the behaviour where
 * an interface is shared.
 */
public final class MultiCallback
		implements ActivityResultCallback,
		androidx.core.view.OnApplyWindowInsetsListener,
		FragmentResultListener,
		mf.b_2.a_2,
		g0_2.e_2,
		uh.o_2.a_2,
		vf.a_2.d_2,
		rk.a_2.a_3,
		Continuation,
		OnFailureListener,
		SuccessContinuation {

	/**
	 * Only b switches on this: 6 sends the playing flag, 7 the media metadata, and any other value
	 * the static metadata list.
	 */
	public final int type;

	public final Object target;

	public MultiCallback(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void onFragmentResult(String requestKey, Bundle result) {
		// The target is a two-argument function; the request key and result bundle are passed to
		// it unchanged.
		kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) target;
		Intrinsics.checkNotNullParameter(function2, "$tmp0");
		Intrinsics.checkNotNullParameter(requestKey, "p0");
		function2.invoke(requestKey, result);
	}

	@Override
	public void b(Object listener) {
		switch (type) {
			case 6:
				z0_2 source = (z0_2) target;
				((Player.EventListener) listener).onIsPlayingChanged(d0_2.g0(source));
				break;
			case 7:
				MediaMetadata value = (MediaMetadata) target;
				((Player.EventListener) listener).onMediaMetadataChanged(value);
				break;
			default:
				List items = (List) target;
				((Player.EventListener) listener).onStaticMetadataChanged(items);
				break;
		}
	}

	@Override
	public void d(rk.b_2 provider) {
		((ql.a_2) provider.get()).a((wj.c_2) target);
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
		}
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
		TrialInfoFragment fragment = (TrialInfoFragment) target;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
		int topInset = windowInsets.getInsets(1).top;
		FragmentTrialInfoBinding binding = fragment.binding;
		View closeButton;
		ViewGroup.LayoutParams layoutParams = (binding == null || (closeButton = binding.close) == null) ? null : closeButton.getLayoutParams();
		ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
		if (marginLayoutParams != null) {
			// The close button's top margin becomes the base dimension plus the top inset; for
			// example, a 16px base and a 24px inset give 40px. A null binding, a missing button or
			// layout params that are not margin params skip the change.
			marginLayoutParams.topMargin = fragment.getResources().getDimensionPixelOffset(R.dimen.btn_close_top_margin) + topInset;
		}
		// The same insets are returned unconsumed, so they keep being dispatched to child views.
		return windowInsets;
	}

	// Sends the gzip-compressed request; connection failures map to 500, encoding failures to 400.
	@Override
	public Object f(Object input) throws IOException {
		// The target is the backend: its a field encodes the request body and its g field sets the
		// read timeout, while the connect timeout is fixed at 30000 ms.
		cf.b_2 backend = (cf.b_2) target;
		cf.b_2.a_2 request = (cf.b_2.a_2) input;
		Objects.requireNonNull(backend);
		if_.a_2.e("Making request to: %s", request.a);
		HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(backend.g);
		connection.setDoOutput(true);
		// Redirects are not followed, so 301, 302 and 307 come back to the caller with their
		// Location, as handled below.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
		connection.setRequestProperty("Content-Encoding", "gzip");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept-Encoding", "gzip");
		String apiKey = request.c;
		if (apiKey != null) {
			connection.setRequestProperty("X-Goog-Api-Key", apiKey);
		}
		// The body goes through a gzip stream to match the Content-Encoding header.
		// Try-with-resources closes the gzip stream first, which writes its trailer, and then the
		// connection stream.
		try (OutputStream outputStream = connection.getOutputStream();
				OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
			backend.a.b(request.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
		} catch (ConnectException | UnknownHostException e) {
			if_.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
			return new cf.b_2.b_3(500, null, 0L);
		} catch (kk.b_2 | IOException e) {
			if_.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
			return new cf.b_2.b_3(400, null, 0L);
		}
		int responseCode = connection.getResponseCode();
		if_.a_2.e("Status Code: %d", responseCode);
		if_.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
		if_.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
		// For example, 200 reads the body for the next-request delay, 404 returns 404 with no URL
		// and 0, and 302 falls through to the Location lookup.
		if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
			if (responseCode != 200) {
				return new cf.b_2.b_3(responseCode, null, 0L);
			}
			try (InputStream inputStream = connection.getInputStream();
					InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
							? new GZIPInputStream(inputStream)
							: inputStream) {
				// The a field of the parsed response becomes the third value of the result, the
				// next-request delay in milliseconds.
				long nextRequestMillis = ((df.h_2) df.n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
				return new cf.b_2.b_3(responseCode, null, nextRequestMillis);
			}
		}
		String location = connection.getHeaderField("Location");
		return new cf.b_2.b_3(responseCode, new URL(location), 0L);
	}

	@Override
	public void onActivityResult(Object result) {
		HomeContainerFragment fragment = (HomeContainerFragment) target;
		// The result maps each requested permission to whether it was granted.
		Map permissions = (Map) result;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Collection grants = permissions.values();
		boolean allGranted = true;
		// Any false entry stops the scan. An empty map counts as all granted and still navigates
		// to the gallery.
		for (Object granted : grants) {
			if (!(Boolean) granted) {
				allGranted = false;
				break;
			}
		}
		if (allGranted) {
			NavigationUtils.navigate(fragment, new androidx.navigation.ActionOnlyNavDirections(R.id.home_to_gallery));
		} else if (!fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
			PhotoStudioPrefs galleryPreferences = fragment.getPhotoStudioPrefs();
			String defaultString = null;
			Integer defaultInt = null;
			Float defaultFloat = null;
			Long defaultLong = null;
			// galleryPreferences is a late-initialized property, so reading it before it is set
			// throws UninitializedPropertyAccessException here.
			if (galleryPreferences == null) {
				Intrinsics.throwUninitializedPropertyAccessException("galleryPreferences");
				throw null;
			}
			SharedPreferences preferences = galleryPreferences.getPrefs();
			Boolean defaultValue = Boolean.TRUE;
			// The branch chain picks a typed getter from the value class. Kotlin class references
			// compare by their object type, so Boolean matches the boolean branch.
			kotlin.reflect.KClass valueClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class);
			Boolean storedValue;
			if (Intrinsics.areEqual(valueClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
				storedValue = (Boolean) (Object) preferences.getString("is_first_deny",
						(Object) defaultValue instanceof String ? (String) (Object) defaultValue : defaultString);
			} else if (Intrinsics.areEqual(valueClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(int.class))) {
				if ((Object) defaultValue instanceof Integer) {
					defaultInt = (Integer) (Object) defaultValue;
				}
				storedValue = (Boolean) (Object) Integer.valueOf(preferences.getInt("is_first_deny",
						defaultInt != null ? defaultInt.intValue() : -1));
			} else if (Intrinsics.areEqual(valueClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(boolean.class))) {
				// defaultValue is non-null, so the fallback is true: a missing key reads as a
				// first denial.
				storedValue = preferences.getBoolean("is_first_deny", defaultValue != null);
			} else if (Intrinsics.areEqual(valueClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(float.class))) {
				if ((Object) defaultValue instanceof Float) {
					defaultFloat = (Float) (Object) defaultValue;
				}
				storedValue = (Boolean) (Object) Float.valueOf(preferences.getFloat("is_first_deny",
						defaultFloat != null ? defaultFloat.floatValue() : -1.0F));
			} else {
				if (!Intrinsics.areEqual(valueClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(long.class))) {
					throw new UnsupportedOperationException("Not yet implemented");
				}
				if ((Object) defaultValue instanceof Long) {
					defaultLong = (Long) (Object) defaultValue;
				}
				storedValue = (Boolean) (Object) Long.valueOf(preferences.getLong("is_first_deny",
						defaultLong != null ? defaultLong.longValue() : -1L));
			}
			boolean firstDeny = storedValue != null ? storedValue.booleanValue() : true;
			// The flag is cleared on every such denial, after its old value is read. So the first
			// denial shows no dialog, and every later one shows the settings dialog.
			SharedPreferencesKt.putPreference(galleryPreferences.getPrefs(), "is_first_deny", Boolean.FALSE);
			// After the first denial, point the user to the app settings.
			if (!firstDeny) {
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
				builder.setCancelable(true);
				String message = fragment.getString(R.string.no_permission_go_settings);
				builder.setMessage(message);
				builder.setNegativeButton(fragment.getString(R.string.close), DismissDialogListener.INSTANCE);
				String openSettingsText = fragment.getString(R.string.open_settings);
				// Type 0 makes the positive button post the open-settings event on this fragment's
				// view model.
				DialogClickListener openSettingsListener = new DialogClickListener(fragment, 0);
				builder.setPositiveButton(openSettingsText, openSettingsListener);
				builder.show();
			}
		}
	}

	@Override
	public Task then(Object res) {
		// Chains the next task by returning what a() on the target gives; the previous result is
		// not used.
		return ((nl.d_2) target).a();
	}

	@Override
	public Object then(Task task) {
		// The target is only null-checked; the returned value depends on the task alone.
		Objects.requireNonNull((l0_2) target);
		boolean isAborted = true;
		// Returns true when the report was enqueued, whether or not its file could be deleted, and
		// false when enqueueing failed.
		if (task.isSuccessful()) {
			c0_2 report = (c0_2) task.getResult();
			wj.e_2 logger = wj.e_2.a;
			logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
			File eventFile = report.b();
			// The local report file is removed only after a successful enqueue. A failed delete is
			// logged and does not change the result.
			if (eventFile.delete()) {
				logger.b("Deleted report file: " + eventFile.getPath());
			} else {
				logger.d("Crashlytics could not delete report file: " + eventFile.getPath(), null);
			}
		} else {
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
			isAborted = false;
		}
		return isAborted;
	}

	@Override
	public long c(long attemptCount) {
		// Passes the attempt count to the target's f and returns its value unchanged.
		return ((vf.q_2) target).f(attemptCount);
	}

	@Override
	public Object m() {
		((kf.h_2) target).i.c();
		return null;
	}

	@Override
	public void onFailure(Exception e) {
		// Forwards the target and the exception to the static RemoteConfigManager.b.
		RemoteConfigManager.b((RemoteConfigManager) target, e);
	}
}
