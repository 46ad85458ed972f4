/*
 * Serves one activity. It injects FeatureActivity, hands out fragment component builders that
 * point back at itself, and gives Hilt's view model factory the class names of the view models
 * this activity may create, along with a ViewModelComponentBuilder. Every object it hands out is
 * built from the application or retained parents given at construction, and it keeps no scoped
 * bindings of its own. The key set holds 14 names: six passed singly to ImmutableSet.of and eight
 * in its trailing array.
 */
package app.di2;

import ai.prinolix.editor.feature.FeatureActivity;

import app.rating.RatingPrompt;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Provides the application context and is the parent passed to every child builder; it is never
   * reassigned.
   */
  public final ApplicationComponentImpl applicationComponent;
  public final ActivityRetainedComponentImpl retainedComponent;
  /**
   * A self reference, passed to each FragmentComponentBuilder as its activity parent.
   */
  public final ActivityComponentImpl activityComponent = this;

  public ActivityComponentImpl(ApplicationComponentImpl applicationComponent,
                        ActivityRetainedComponentImpl retainedComponent) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public void inject() {
    // no memberInjector.
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Returns a new builder on each call. Fragments reach the application component directly and
    // use this activity component for the view model factory.
    return new FragmentComponentBuilder(applicationComponent, retainedComponent, activityComponent);
  }

  @Override
  public void inject(FeatureActivity featureActivity) {
    // Each injection builds a new RatingPrompt from the application context rather than from the
    // activity.
    featureActivity.ratingPrompt = new RatingPrompt(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));
  }

  /**
   * Each call builds a new key set and a new ViewModelComponentBuilder.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Keys are the class names of the view models this activity can create.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
      ImmutableSet.of(
        "ai.prinolix.editor.home.ui.editor.EditorHomeViewModel",
        "ai.prinolix.editor.framework.FeatureViewModel",
        "ai.prinolix.editor.home.ui.gallery.GalleryViewModel",
        "ai.prinolix.editor.home.ui.container.HomeContainerViewModel",
        "com.mirator.skychanger.ui.language.LanguageViewModel",
        "ai.prinolix.photoeditor.ui.detail.PurchaseViewModel",
        new String[]{
          "ai.prinolix.editor.home.ui.container.SettingViewModel",
          "ai.prinolix.editor.share.ShareViewModel",
          "ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel",
          "ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel",
          "ai.prinolix.solmevia.ui.SkyViewModel",
          "com.mirator.skychanger.ui.splash.SplashViewModel",
          "ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel",
          "ai.prinolix.tutorial.ui.TutorialViewModel"}
      ),
      new ViewModelComponentBuilder(applicationComponent, retainedComponent)
      );
  }
}
