package app.di2;

import app.adjustment.AdjustmentInjector;
import app.basefragment.BaseFragmentInjector;
import app.dispatch.HomeContainerListener;
import app.fragment.base.ManagedFragmentOneInjector;
import app.fragment.base.ManagedFragmentThreeInjector;
import app.fragment.base.ManagedFragmentTwoInjector;
import language.LanguageFragmentInjector;
import purchase2.PurchaseFragmentInjector;
import app.settingsui.SettingsInjector;
import app.share.ShareListener;
import app.skyfeature.SkyCoroutineInjector;
import app.solmevia.SkyListener;
import app.trial.TrialInjector;

/**
 * Base of FragmentInjectorImpl. Each fragment injector interface is listed here. A new fragment
 * type needs its interface added here and its method implemented in FragmentInjectorImpl.
 */
public abstract class ActivityComponentBase implements
  HomeContainerListener,
  home.FragmentInjector,
  gallery.FragmentInjector,
  ShareListener,
  ManagedFragmentOneInjector,
  ManagedFragmentTwoInjector,
  ManagedFragmentThreeInjector,
  PurchaseFragmentInjector,
  SettingsInjector,
  TrialInjector,
  SkyListener,
  AdjustmentInjector,
  SkyCoroutineInjector,
  LanguageFragmentInjector,
  BaseFragmentInjector,
  ln.a_2.b_2,
  on.a_2 {
}
