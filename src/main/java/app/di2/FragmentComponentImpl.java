/*
 * Fills the fields of each fragment type, mostly from the application component's singletons. A
 * few objects are built new on every call: PhotoStudioPrefs, RatingPrompt and PremiumStatus. The
 * ad provider, remote config and premium checker come from DoubleCheck providers, so every
 * fragment gets the same instances, and billing comes from the static BillingInstance. View model
 * factories are taken from the parent activity component, so fragments see the activity's key set.
 */
package app.di2;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;
import ai.prinolix.editor.home.ui.editor.EditorHomeFragment;
import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment;
import ai.prinolix.photoeditor.ui.detail.PurchaseFragment;
import ai.prinolix.photoeditor.ui.parent.PurchaseParentFragment;
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment;
import ai.prinolix.solmevia.ui.SkyFragment;

import android.content.Context;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.fragment.base.DiscardDialogFragment;
import app.fragment.base.ProcessingDialogFragment;
import app.fragment.base.SaveDialogFragment;
import app.rating.RatingPrompt;
import app.settings.PhotoStudioPrefs;

import com.mirator.skychanger.ui.language.LanguageFragment;
import com.mirator.skychanger.ui.splash.SplashFragment;

public final class FragmentComponentImpl extends FragmentComponentBase {
  public final ApplicationComponentImpl applicationComponent;
  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(ApplicationComponentImpl applicationComponent,
                       ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    // The activity parent is used only for its application context and its view model factory.
    this.activityComponent = activityComponent;
  }

  /**
   * There is nothing to inject here; the interface requires the method.
   */
  @Override
  public void injectShareFragment() {

  }

  /**
   * @see EditorHomeFragment
   */
  @Override
  public void injectFragment(EditorHomeFragment editorHomeFragment) {
    // Every fragment and the App get the same AdProvider instance. The first lookup may also build
    // the premium checker and the billing repository.
    editorHomeFragment.googleManager = applicationComponent.adProvider.get();
  }

  @Override
  public void onHomeContainer(HomeContainerFragment containerFragment) {
    // Creates the singleton ahead of use; the value itself is not kept here.
    applicationComponent.preferences.get();
    containerFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
    // Result is not used.
    ApplicationContextModule_ProvideContextFactory.provideContext(activityComponent.applicationComponent.applicationContextModule).getSharedPreferences(
            "SharedPreferencePhotoStudio", Context.MODE_PRIVATE);
    // A new PhotoStudioPrefs is created for each injected fragment, over the same application
    // context as the App's own instance.
    containerFragment.photoStudioPrefs = new PhotoStudioPrefs(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
  }

  /**
   * @see PurchaseParentFragment
   */
  @Override
  public void injectPurchaseParentFragment(PurchaseParentFragment purchaseParentFragment) {
    // Only remote config is set; App injection has already created this singleton.
    purchaseParentFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
  }

  /**
   * @see PurchaseFragment
   */
  @Override
  public void inject(PurchaseFragment purchaseFragment) {
    // Both this field and TrialInfoFragment.client receive the single repository held in
    // BillingInstance.instance.
    purchaseFragment.client = applicationComponent.imageCacheManager();
    // This is the same premium checker the App holds, because both read the same DoubleCheck.
    purchaseFragment.preferences = applicationComponent.preferences.get();
  }

  /**
   * @see SkyFragment
   */
  @Override
  public void injectSkyFragment(SkyFragment skyFragment) {
    // Creates the singleton ahead of use; the value itself is not kept here.
    applicationComponent.preferences.get();
    skyFragment.googleManager = applicationComponent.adProvider.get();
    // A new RatingPrompt is created for each SkyFragment injection, separate from the
    // FeatureActivity's prompt.
    skyFragment.ratingPrompt = new RatingPrompt(
            ApplicationContextModule_ProvideContextFactory.provideContext(activityComponent.applicationComponent.applicationContextModule));
    skyFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
  }

  /**
   * @see ExtendedGalleryFragment
   */
  @Override
  public void inject(ExtendedGalleryFragment extendedGalleryFragment) {
    extendedGalleryFragment.googleManager = applicationComponent.adProvider.get();
    extendedGalleryFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
  }

  /**
   * @see LanguageFragment
   */
  @Override
  public void injectLanguageFragment(LanguageFragment languageFragment) {
    languageFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
    // languagesState receives the AdProvider singleton, the same object that other fragments get
    // as googleManager.
    languageFragment.languagesState = applicationComponent.adProvider.get();
  }

  /**
   * @see SplashFragment
   */
  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
    // Splash reads the same ad and remote config singletons that the App already created.
    splashFragment.googleManager = applicationComponent.adProvider.get();
    splashFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
  }

  /**
   * @see TrialInfoFragment
   */
  @Override
  public void injectTrialInfoFragment(TrialInfoFragment trialInfoFragment) {
    // This is the same BillingInstance.instance that PurchaseFragment.client receives.
    trialInfoFragment.client = applicationComponent.imageCacheManager();
    // Pairs the shared billing repository with the shared premium checker, as PurchaseFragment
    // does.
    trialInfoFragment.preferences = applicationComponent.preferences.get();
  }

  /**
   * @see DiscardDialogFragment
   */
  @Override
  public void inject(DiscardDialogFragment discardDialogFragment) {
    discardDialogFragment.googleManager = applicationComponent.adProvider.get();
  }

  /**
   * @see SaveDialogFragment
   */
  @Override
  public void inject(SaveDialogFragment saveDialogFragment) {
    saveDialogFragment.googleManager = applicationComponent.adProvider.get();
    // Each dialog gets a fresh PremiumStatus, still backed by the shared premium checker.
    saveDialogFragment.subscriptionListener = ApplicationComponentImpl.createPremiumStatus(applicationComponent);
    saveDialogFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
  }

  /**
   * @see ProcessingDialogFragment
   */
  @Override
  public void inject(ProcessingDialogFragment processingDialogFragment) {
    processingDialogFragment.remoteConfig = applicationComponent.remoteConfigManager.get();
    // Same as the save dialog: shared remote config and ads, and a new PremiumStatus.
    processingDialogFragment.subscriptionListener = ApplicationComponentImpl.createPremiumStatus(applicationComponent);
    processingDialogFragment.googleManager = applicationComponent.adProvider.get();
  }

  /**
   * Required by SkyFeatureFragmentInjector; it sets nothing.
   */
  @Override
  public void injectSkyFeatureFragment() {
  }

  @Override
  public void injectAdjustmentsFragment() {
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the activity component, so fragment view models resolve against the activity's
    // 14 keys. Each call still yields a new factory and a new ViewModelComponentBuilder.
    return activityComponent.getHiltInternalFactoryFactory();
  }
}
