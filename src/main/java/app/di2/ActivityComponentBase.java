package app.di2;

import app.adjustment.ui.AdjustmentsFragmentInjector;
import app.basefragment.BaseFragmentInjector;
import app.dispatch.HomeContainerListener;
import app.fragment.base.ManagedFragmentOneInjector;
import app.fragment.base.ManagedFragmentThreeInjector;
import app.fragment.base.ManagedFragmentTwoInjector;
import language.LanguageFragmentInjector;
import purchase2.PurchaseFragmentInjector;
import app.settingsui.SettingsInjector;
import app.share.ShareListener;
import app.skyfeature.SkyFeatureFragmentInjector;
import app.dispatch2.SkyFragmentInjector;
import app.trial.TrialInjector;

/**
 * Base of FragmentInjectorImpl. Each fragment injector interface is listed here. A new fragment
 * type needs its interface added here and its method implemented in FragmentInjectorImpl.
 */
public abstract class ActivityComponentBase implements
  HomeContainerListener,
  home.FragmentInjector,
  app.gallery.FragmentInjector,
  ShareListener,
  ManagedFragmentOneInjector,
  ManagedFragmentTwoInjector,
  ManagedFragmentThreeInjector,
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
