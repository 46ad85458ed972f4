package app.di2;

import android.content.Context;

import com.google.common.collect.q0_2;
import com.google.common.collect.y_2;
import com.mirator.skychanger.App;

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
import remote.config.RemoteConfigManager2;
import status.HasStatus;

import java.util.List;
import java.util.Set;

import po.c0_2;
import po.d0_2;
import po.k1_2;
import po.r_2;

import tn.q_2;

/**
 * Application-wide component. Each provider field is bound to a SwitchingProvider id.
 */
public final class ApplicationComponentImpl extends ViewModelComponentBase {
  public final mn.a_2 applicationContextModule;
  public final ApplicationComponentImpl self = this;

  public qn.a_2<PremiumChecker> preferences;
  public qn.a_2<AdProvider> adProvider;
  public qn.a_2<RemoteConfigManager2> remoteConfigManager;
  public qn.a_2<SecretKeys> secretKeys;
  public qn.a_2<c0_2> coroutineScope;
  public qn.a_2<EditingSession> editingSession;
  public qn.a_2<u5.i_2<AppEditorHintPreferences>> hintPrefsStore;

  public ApplicationComponentImpl(mn.a_2 applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // Each id must match its case in SwitchingProvider.get. A wrong id builds a different type,
    // which fails only where the value is used. Nothing is built until get() is called, so the
    // order of assignments here does not matter.
    this.preferences = pn.a_2.a(new SwitchingProvider<>(self, 1));
    this.adProvider = pn.a_2.a(new SwitchingProvider<>(self, 0));
    this.remoteConfigManager = pn.a_2.a(new SwitchingProvider<>(self, 2));
    this.secretKeys = pn.a_2.a(new SwitchingProvider<>(self, 3));
    this.coroutineScope = pn.a_2.a(new SwitchingProvider<>(self, 4));
    this.editingSession = pn.a_2.a(new SwitchingProvider<>(self, 5));
    this.hintPrefsStore = pn.a_2.a(new SwitchingProvider<>(self, 6));
  }

  /**
   * Each call makes a new PremiumStatus around preferences.get().
   */
  public static HasStatus createPremiumStatus(ApplicationComponentImpl self) {
    return new PremiumStatus(self.preferences.get());
  }

  /**
   * adProvider.get() already builds a PremiumStatus. That calls preferences.get(), which in turn
   * creates the billing repository, so the later preferences.get() adds no new work on first use.
   */
  @Override
  public void inject(App app) {
    app.googleAdsManager = adProvider.get();
    // Creates the singleton ahead of use; the value itself is not kept here.
    remoteConfigManager.get();
    app.cipherInitializer = secretKeys.get();
    app.coroutineScope = coroutineScope.get();

    app.homePreferences = new PhotoStudioPrefs(
            l0.a_2.a(this.applicationContextModule));

    // Creates the singleton ahead of use; the value itself is not kept here.
    preferences.get();
  }

  /**
   * Returns the shared billing repository, creating it on first use.
   */
  public BillingRepository imageCacheManager() {
    // The first call stores the repository in the static BillingInstance.instance. Later calls
    // return that same instance whatever context they are made from.
    Context context = l0.a_2.a(applicationContextModule);
    if (BillingInstance.instance == null) {
      BillingInstance.instance = new DefaultBillingRepository(new ClientBuilderProvider(context));
    }
    DefaultBillingRepository repository = BillingInstance.instance;
    return repository;
  }

  @Override
  public kn.b_2 c() {
    return new ServiceComponentBuilder(self);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Set<Boolean> b() {
    int ignored = y_2.c;
    return (Set<Boolean>) (Set) q0_2.j;
  }

  /**
   * Creates the singleton selected by {@code id}.
   */
  public static final class SwitchingProvider<T> implements qn.a_2<T> {
    public final ApplicationComponentImpl applicationComponent;

    public final int id;

    public SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
      this.applicationComponent = applicationComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T get() {
      // Ids 0 to 6 match the constructor's assignments. Any other id throws AssertionError.
      switch (id) {
        case 0:{
          // Wraps PremiumStatus, so building the ad provider also builds PremiumChecker.
          return (T) new AdProvider(
          l0.a_2.a(applicationComponent.applicationContextModule),
                  ApplicationComponentImpl.createPremiumStatus(applicationComponent));
        }
        case 1:{
          // Calls imageCacheManager(), so building this also creates the billing repository if it
          // is absent.
          return (T) new PremiumChecker(
                l0.a_2.a(applicationComponent.applicationContextModule),
                new SubscriptionSource(
                  l0.a_2.a(applicationComponent.applicationContextModule),
                  new PeriodParser(l0.a_2.a(applicationComponent.applicationContextModule)),
                  applicationComponent.imageCacheManager())
          );
        }
        case 2:{
          return (T) new RemoteConfigManager2();
        }
        case 3: {
          return (T) new SecretKeys();
        }
        case 4: {
          r_2 job = be.b_2.a();
          wo.c_2 dispatcher = po.q0_2.b;
        return (T) d0_2.a(
                vn.f_2.a_2.a_3.c((k1_2) job, dispatcher)
                        .o(po.q0_2.c)
        );
        }
        case 5: {
          return (T) new EditingSession(
            l0.a_2.a(applicationComponent.applicationContextModule)
          );
        }
        // Hint preferences store: a file, a serializer, one migration, a corruption handler, and a
        // scope on the IO dispatcher with its own new job.
        case 6: {
          Context context = l0.a_2.a(applicationComponent.applicationContextModule);
          UserPrefsSerializer serializer = UserPrefsSerializer.INSTANCE;
          EditorHintPrefsFile prefsFile = new EditorHintPrefsFile(context);
          q_2 migrationArgument = q_2.a_5;
          po.q0_2 dispatchers = po.q0_2.a;
          wo.b_2 ioDispatcher = po.q0_2.c;
          r_2 job = be.b_2.a();
          c0_2 scope = d0_2.a(vn.f_2.a_2.a_3.c(ioDispatcher, job));
          v5.a_2 corruptionHandler = new v5.a_2<>();
          List migrations = c5.b_2.z(new u5.e_2(migrationArgument, null));
          return (T) new u5.o_2<>(prefsFile, serializer, migrations, corruptionHandler, scope);
        }
        default: {
          // Reached only for an id outside 0 to 6.
          throw new AssertionError(id);
        }
      }
    }
  }
}
