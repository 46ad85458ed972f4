/*
 * Root container of the app. It keeps one lazily created instance of each of seven services, hands
 * them to the App, to fragment components and to child builders, and creates the billing
 * repository on demand. Each service field is a DoubleCheck around a SwitchingProvider whose id
 * picks the construction code, so the first get() builds the object and later calls return the
 * same one. Services build one another on demand: asking for the ad provider first builds the
 * premium checker, which in turn creates the shared billing repository if none exists yet.
 */
package app.di2;

import android.content.Context;

import com.google.common.collect.ImmutableSet;
import com.mirator.skychanger.App;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;

import app.ads.AdProvider;
import app.billing.BillingInstance;
import app.billing.BillingRepository;
import app.billing.ClientBuilderProvider;
import app.billingdata.DefaultBillingRepository;
import app.period.PeriodParser;
import app.premium.PremiumChecker;
import app.premium.SubscriptionSource;
import app.secrets.SecretKeys;
import app.settings.PhotoStudioPrefs;
import app.sky.AppEditorHintPreferences;
import app.sky.EditorHintPrefsFile;
import app.sky.UserPrefsSerializer;
import app.status.PremiumStatus;
import editor.session.EditingSession;
import remote.config.RemoteConfigManager;
import status.HasStatus;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
  public final ApplicationContextModule applicationContextModule;
  public final ApplicationComponentImpl self = this;

  /**
   * Holds the PremiumChecker singleton (id 1), which the premium status wrappers, the ad provider
   * and the purchase and trial screens all read.
   */
  public Provider<PremiumChecker> preferences;
  public Provider<AdProvider> adProvider;
  public Provider<RemoteConfigManager> remoteConfigManager;
  public Provider<SecretKeys> secretKeys;
  public Provider<CoroutineScope> coroutineScope;
  public Provider<EditingSession> editingSession;
  public Provider<DataStore<AppEditorHintPreferences>> hintPrefsStore;

  /**
   * The constructor only wraps providers and builds nothing. The order of the assignments does not
   * matter, because each id is resolved on its first get(). Every field must still be set before
   * any get() runs, because the providers read one another through this component.
   */
  public ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    this.preferences = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
    this.adProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    this.remoteConfigManager = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    this.secretKeys = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
    this.coroutineScope = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
    this.editingSession = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
    this.hintPrefsStore = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
  }

  /**
   * Returns a new PremiumStatus on every call, each wrapping the same PremiumChecker, so callers
   * share premium state but not the wrapper.
   */
  public static HasStatus createPremiumStatus(ApplicationComponentImpl self) {
    return new PremiumStatus(self.preferences.get());
  }

  @Override
  public void inject(App app) {
    // The ad provider is built first, and building it also creates the premium checker, so the
    // later preferences.get() calls return the cached instance.
    app.googleAdsManager = adProvider.get();
    // Creates the singleton ahead of use; the value itself is not kept here.
    remoteConfigManager.get();
    app.cipherInitializer = secretKeys.get();
    app.premiumChecker = preferences.get();
    app.coroutineScope = coroutineScope.get();

    // Unlike the provider-backed fields, a new PhotoStudioPrefs is created on each call.
    app.homePreferences = new PhotoStudioPrefs(
            ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));

    // Creates the singleton ahead of use; the value itself is not kept here.
    preferences.get();
  }

  /**
   * Returns the shared billing repository, creating it on first use.
   */
  public BillingRepository imageCacheManager() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    // The repository is created lazily and kept in a static holder, so it is not tied to this
    // component. Every caller shares it, including the premium checker's SubscriptionSource.
    if (BillingInstance.instance == null) {
      BillingInstance.instance = new DefaultBillingRepository(new ClientBuilderProvider(context));
    }
    DefaultBillingRepository repository = BillingInstance.instance;
    return repository;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(self);
  }

  /**
   * Each call builds a new retained component; Hilt keeps one per activity across configuration
   * changes.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The lambda serves as the builder; each build() makes a retained component that reaches its
    // singletons through this component.
    return () -> new ActivityRetainedComponentImpl(self);
  }

  /** No @DisableFragmentGetContextFix binding. */
  @Override
  public Set<Boolean> flags() {
    return ImmutableSet.of();
  }

  /** The same flag as Hilt's own bases read it (the paywall's and the sky feature's). */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return flags();
  }

  /**
   * Creates the singleton selected by {@code id}.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ApplicationComponentImpl applicationComponent;

    /**
     * Selects the branch of get(). Valid values are 0 to 6, matching the constructor's
     * assignments.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
      this.applicationComponent = applicationComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T get() {
      // DoubleCheck calls this once per id. Calling get() on a bare SwitchingProvider would build
      // a fresh object each time.
      switch (id) {
        case 0:{
          // The ad provider needs the premium status, so the first ad provider lookup also builds
          // the premium checker (id 1) through createPremiumStatus.
          return (T) new AdProvider(
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule),
                  ApplicationComponentImpl.createPremiumStatus(applicationComponent));
        }
        case 1:{
          // If the billing repository is missing, it is created through imageCacheManager(), so
          // whichever service first needs the premium checker also sets up billing.
          return (T) new PremiumChecker(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule),
                new SubscriptionSource(
                  ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule),
                  new PeriodParser(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule)),
                  applicationComponent.imageCacheManager())
          );
        }
        case 2:{
          return (T) new RemoteConfigManager();
        }
        case 3: {
          return (T) new SecretKeys();
        }
        case 4: {
          // The context is job + Default + IO. IO replaces Default because both dispatchers share
          // the ContinuationInterceptor key, which leaves a supervisor job on the IO dispatcher,
          // where one failing child does not cancel its siblings.
          CompletableJob job = SupervisorKt.SupervisorJob(null);
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return (T) CoroutineScopeKt.CoroutineScope(
                job.plus(dispatcher)
                        .plus(Dispatchers.getIO())
        );
        }
        case 5: {
          return (T) new EditingSession(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule)
          );
        }
        // Hint preferences store: a file, a serializer, no migrations, the default corruption
        // handler, and a scope on the IO dispatcher with its own new job.
        case 6: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule);
          UserPrefsSerializer serializer = UserPrefsSerializer.INSTANCE;
          EditorHintPrefsFile prefsFile = new EditorHintPrefsFile(context);
          List<androidx.datastore.core.DataMigration<AppEditorHintPreferences>> migrations = Collections.emptyList();
          CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
          CompletableJob job = SupervisorKt.SupervisorJob(null);
          CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
          // DataStore allows only one active instance per file, and the DoubleCheck around this
          // provider keeps it to one within this component.
          return (T) DataStoreFactory.INSTANCE.create(serializer, null, migrations, scope, prefsFile);
        }
        default: {
          // Any id outside 0 to 6 fails at its first get(), with the id as the message.
          throw new AssertionError(id);
        }
      }
    }
  }
}
