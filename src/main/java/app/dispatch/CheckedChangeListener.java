/*
 * Handles checked-state changes for two screens, picked by the type given to the constructor along
 * with a fragment and a target object. Type 0 treats a switch flip on the home screen as a request
 * to open the gallery, then turns the switch back off. Any other type applies the target language
 * item's locale to the default locale and to the application resources. It then rewrites the view
 * model's language list so only that language is marked selected.
 */
package app.dispatch;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.widget.CompoundButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import app.language.Language;
import app.language.LanguageItem;
import com.mirator.skychanger.ui.language.LanguageFragment;
import com.mirator.skychanger.ui.language.LanguageViewModel;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// The isChecked flag is unused in both branches, so any change, on or off, runs the
		// action.
		switch (type) {
			case 0:
				HomeContainerFragment homeFragment = (HomeContainerFragment) fragment;
				SwitchCompat switchView = (SwitchCompat) target;
				Intrinsics.checkNotNullParameter(homeFragment, "this$0");
				Intrinsics.checkNotNullParameter(switchView, "$switch");
				homeFragment.openGalleryOrPrompt();
				// Turns the switch back off after the request, so the switch does not stay on.
				switchView.setChecked(false);
				break;
			default:
				LanguageFragment languageFragment = (LanguageFragment) fragment;
				LanguageItem languageItem = (LanguageItem) target;
				Intrinsics.checkNotNullParameter(languageFragment, "this$0");
				Intrinsics.checkNotNullParameter(languageItem, "$language");
				// The locale is built from the language code alone, so no country or variant is
				// set. It becomes the JVM default before the resources are updated.
				Locale locale = new Locale(languageItem.language.code);
				Locale.setDefault(locale);
				Context activity = languageFragment.getActivity();
				Context applicationContext;
				Resources resources;
				// Walks from activity to application context to resources. Any null link gives a
				// null configuration, which the next check turns into a NullPointerException, so
				// this branch needs the fragment to be attached to an activity.
				Configuration configuration = (activity == null || (applicationContext = activity.getApplicationContext()) == null || (resources = applicationContext.getResources()) == null) ? null : resources.getConfiguration();
				Intrinsics.checkNotNull(configuration);
				configuration.setLocale(locale);
				// On API 24 and above the configuration goes to createConfigurationContext. Older
				// versions push it through updateConfiguration, together with the display metrics
				// of the same application resources.
				if (Build.VERSION.SDK_INT >= 24) {
					Context activity2 = languageFragment.getActivity();
					Context applicationContext2;
					if (activity2 != null && (applicationContext2 = activity2.getApplicationContext()) != null) {
						applicationContext2.createConfigurationContext(configuration);
					}
				} else {
					Context activity3 = languageFragment.getActivity();
					Context applicationContext3;
					Resources resources2 = (activity3 == null || (applicationContext3 = activity3.getApplicationContext()) == null) ? null : applicationContext3.getResources();
					Intrinsics.checkNotNull(resources2);
					Context activity4 = languageFragment.getActivity();
					Context applicationContext4;
					Resources resources3 = (activity4 == null || (applicationContext4 = activity4.getApplicationContext()) == null) ? null : applicationContext4.getResources();
					Intrinsics.checkNotNull(resources3);
					resources2.updateConfiguration(configuration, resources3.getDisplayMetrics());
				}
				LanguageViewModel viewModel = languageFragment.getViewModel();
				Language language = languageItem.language;
				Objects.requireNonNull(viewModel);
				Intrinsics.checkNotNullParameter(language, "language");
				// Builds a new list instead of changing the items: each item is copied with
				// selected true for the chosen language and false for the rest, and the new list
				// is then set as the state.
				Iterable<LanguageItem> iterable = (Iterable<LanguageItem>) viewModel.languageListState.getValue();
				ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
				for (LanguageItem item : iterable) {
					// Languages are compared by reference (==), not by equals.
					if (item.language == language) {
						if (item.selected) {
							// If the chosen language is already selected, returning here leaves
							// the state unchanged and drops the partly built list. For example,
							// tapping the current language only reapplies the locale above.
							return;
						}
						item = LanguageItem.withSelected(item, true);
					} else {
						item = LanguageItem.withSelected(item, false);
					}
					arrayList.add(item);
				}
				viewModel.languageListState.setValue(arrayList);
				break;
		}
	}

	public final Object target;
	public final Fragment fragment;
	/**
	 * 0 selects the home switch case and any other value the language case. The target must match:
	 * a SwitchCompat for 0 and a LanguageItem otherwise, or the casts throw ClassCastException.
	 */
	public final int type;

	public CheckedChangeListener(Fragment fragment, Object target, int type) {
		this.type = type;
		this.fragment = fragment;
		this.target = target;
	}
}
