package app.di2;

import app.adjustment.ui.AdjustmentsFragmentInjector;
import app.basefragment.BaseFragmentInjector;
import app.dispatch.HomeContainerListener;
import app.fragment.base.DiscardDialogFragmentInjector;
import app.fragment.base.SaveDialogFragmentInjector;
import app.fragment.base.ProcessingDialogFragmentInjector;
import language.LanguageFragmentInjector;
import purchase2.PurchaseFragmentInjector;
import app.settingsui.SettingsInjector;
import app.share.ShareFragmentInjector;
import app.skyfeature.SkyFeatureFragmentInjector;
import app.dispatch2.SkyFragmentInjector;
import app.trial.TrialInjector;

/**
 * Base of FragmentComponentImpl. Each fragment injector interface is listed here. A new fragment
 * type needs its interface added here and its method implemented in FragmentComponentImpl.
 */
public abstract class FragmentComponentBase implements
  HomeContainerListener,
  home.FragmentInjector,
  app.gallery.FragmentInjector,
  ShareFragmentInjector,
  DiscardDialogFragmentInjector,
  ProcessingDialogFragmentInjector,
  SaveDialogFragmentInjector,
  PurchaseFragmentInjector,
  SettingsInjector,
  TrialInjector,
  SkyFragmentInjector,
  AdjustmentsFragmentInjector,
  SkyFeatureFragmentInjector,
  LanguageFragmentInjector,
  BaseFragmentInjector,
  dagger.hilt.android.components.FragmentComponent,
  dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
  dagger.hilt.internal.GeneratedComponent {
}
