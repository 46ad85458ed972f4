/*
 * Builds the view models and helper objects for one view-model scope from the application-wide
 * component. Each view model is reached through a SwitchingProvider that holds a numeric id, and
 * getHiltViewModelMap keys those providers by fully qualified class name. Calling get() on a
 * provider runs the branch for its id, which pulls dependencies from singletonCImpl and from
 * helper methods on this factory. Ids 10, 11 and 13 are helper factories wrapped in DoubleCheck,
 * so this factory creates each of them once and reuses it. View-model providers construct a new
 * instance on every call.
 */
package app.di2

import ads.InterstitialAdsHelperImpl
import ai.prinolix.editor.download.inference.services.InferenceAPI
import ai.prinolix.editor.framework.FeatureViewModel
import ai.prinolix.editor.home.ui.container.HomeContainerViewModel
import ai.prinolix.editor.home.ui.container.SettingViewModel
import ai.prinolix.editor.home.ui.editor.EditorHomeViewModel
import ai.prinolix.editor.home.ui.gallery.GalleryViewModel
import ai.prinolix.editor.share.ShareViewModel
import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel
import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel
import ai.prinolix.solmevia.ui.SkyViewModel
import ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel
import ai.prinolix.tutorial.ui.TutorialViewModel
import android.app.ActivityManager
import androidx.lifecycle.ViewModel
import app.di.AppModule
import app.dispatch2.SolmeViaRepository
import app.gallery2.AlbumDataSource
import app.gallery2.AlbumRepositoryImpl
import app.gallery2.MediaStoreAlbumDataSource
import app.period.PeriodParser
import app.rating.RatingPrompt
import app.settings.PhotoStudioPrefs
import dagger.hilt.android.internal.Contexts
import app.model.AssetItemState
import dagger.internal.DoubleCheck
import categories.CategoryPrefsHelperImpl
import com.google.common.collect.ImmutableMap
import com.mirator.skychanger.ui.language.LanguageViewModel
import com.mirator.skychanger.ui.splash.SplashViewModel
import download.AssetFile
import download.AssetResolver
import download.DownloadManager
import download.DownloadFactory
import effects.EffectRepository
import emoji.EditTextEmojiHelperImpl
import filtermapping.FilterEffectsMapper
import java.util.Objects
import app.picker.PickerRequest
import memory.MemoryModule
import modelparams.ModelParametersImpl
import picker.MediaPicker
import picker.MediaPickerFactory
import prefs.HomePrefsDataSource
import javax.inject.Provider
import purchase.PurchaseDataSource
import skymapping.SkyEffectsMapper
import skypack.SkyPackInfo
import storage.TransientStorageImpl
import support.AppSettings
import tutorials.TutorialRepository

class ViewModelFactory(
    val singletonCImpl: ApplicationComponentImpl,
    activityRetainedCImpl: ActivityRetainedComponentImpl,
    val memoryModule: MemoryModule
) : ViewModelComponentBase() {

  /**
   * The id given to each provider selects its branch in SwitchingProvider.get. Ids must stay
   * unique and match the type the field expects, because the cast there is unchecked and a
   * mismatch would only fail where the value is used.
   */
  var editorHomeViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 0)

  var featureViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 1)

  var galleryViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 2)

  var homeContainerViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 3)

  var languageViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 4)

  var purchaseViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 5)

  var settingViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 6)

  var shareViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 7)

  var sharedPurchaseViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 8)

  /**
   * DoubleCheck keeps the first object returned, so every SkyFeatureViewModel built by this
   * factory receives the same DownloadFactory.
   */
  var downloadFactoryProvider: Provider<DownloadFactory<AssetItemState>> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 10))

  /**
   * Memoized the same way, so all SkyFeatureViewModel instances from this factory share one
   * AssetResolver.
   */
  var assetResolverProvider: Provider<AssetResolver> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 11))

  /**
   * The declaration order does not follow the ids; only the id passed to the provider decides what
   * it builds.
   */
  var skyFeatureViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 9)

  /**
   * Memoized, so every SkyViewModel from this factory shares one MediaPickerFactory.
   */
  var mediaPickerFactoryProvider: Provider<MediaPickerFactory> =
      DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 13))

  /**
   * Id 12 builds SkyViewModel, which pulls in the memoized mediaPickerFactoryProvider declared
   * above.
   */
  var skyViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 12)

  var splashViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 14)

  var trialInfoViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 15)

  var tutorialViewModelProvider: SwitchingProvider<ViewModel> = SwitchingProvider(singletonCImpl, this, 16)

  /**
   * Keys are the fully qualified class names of the view models, so a lookup with a class that is
   * not listed finds no provider. The expected size of 14 matches the fourteen view-model entries,
   * while the helper ids 10, 11 and 13 stay out of the map. Guava's build() rejects duplicate keys
   * with an IllegalArgumentException.
   */
  override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
    return ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(14)
        .put("ai.prinolix.editor.home.ui.editor.EditorHomeViewModel", editorHomeViewModelProvider)
        .put("ai.prinolix.editor.framework.FeatureViewModel", featureViewModelProvider)
        .put("ai.prinolix.editor.home.ui.gallery.GalleryViewModel", galleryViewModelProvider)
        .put("ai.prinolix.editor.home.ui.container.HomeContainerViewModel", homeContainerViewModelProvider)
        .put("com.mirator.skychanger.ui.language.LanguageViewModel", languageViewModelProvider)
        .put("ai.prinolix.photoeditor.ui.detail.PurchaseViewModel", purchaseViewModelProvider)
        .put("ai.prinolix.editor.home.ui.container.SettingViewModel", settingViewModelProvider)
        .put("ai.prinolix.editor.share.ShareViewModel", shareViewModelProvider)
        .put("ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel", sharedPurchaseViewModelProvider)
        .put("ai.prinolix.solmevia.ui.features.sky.SkyFeatureViewModel", skyFeatureViewModelProvider)
        .put("ai.prinolix.solmevia.ui.SkyViewModel", skyViewModelProvider)
        .put("com.mirator.skychanger.ui.splash.SplashViewModel", splashViewModelProvider)
        .put("ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel", trialInfoViewModelProvider)
        .put("ai.prinolix.tutorial.ui.TutorialViewModel", tutorialViewModelProvider)
        .build()
  }

  /**
   * Each call makes a new MediaStoreAlbumDataSource over the application context. The gallery
   * branch calls this twice, so the repository and the view model each get their own instance.
   */
  fun albumDataSource(): AlbumDataSource {
    val context = AppModule.provideContext(singletonCImpl.applicationContextModule)
    val limits = PickerRequest(pageSize = 99999)
    return MediaStoreAlbumDataSource(context, limits)
  }

  /**
   * Total device memory in MB, or 4000 when it can't be read.
   */
  fun totalMemoryMb(): Int {
    // totalMem is reported in bytes, and dividing by 1,048,576 gives mebibytes. For example,
    // 8,589,934,592 bytes becomes 8192, and toInt drops any fraction.
    val context = AppModule.provideContext(singletonCImpl.applicationContextModule)
    Objects.requireNonNull(memoryModule)
    val totalMemory: Int = try {
      // An exception from the service lookup, the cast or the memory query falls through to the
      // fallback value.
      val manager = context.getSystemService("activity") as ActivityManager
      val info = ActivityManager.MemoryInfo()
      // getMemoryInfo fills the MemoryInfo object in place, so totalMem is read from info
      // afterwards.
      manager.getMemoryInfo(info)
      (info.totalMem / 1.048576E06).toInt()
    } catch (e: Exception) {
      // The stack trace is printed and a number is still returned, so callers never see the
      // exception.
      e.printStackTrace()
      4000
    }
    return totalMemory
  }

  companion object {
    @JvmStatic
    fun ratingPrompt(factory: ViewModelFactory): RatingPrompt {
      return RatingPrompt(AppModule.provideContext(factory.singletonCImpl.applicationContextModule))
    }
  }

  /**
   * Creates the instance bound to [id].
   */
  class SwitchingProvider<T>(
      val singletonCImpl: ApplicationComponentImpl,
      val viewModelCImpl: ViewModelFactory,
      val id: Int
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // No branch caches its result; the only caching comes from the DoubleCheck wrappers around
      // the helper fields.
      if (id == 0) {
        // EditorHomeViewModel, FeatureViewModel, ShareViewModel and SkyViewModel all take
        // editingSession from the application component.
        return (EditorHomeViewModel(singletonCImpl.editingSession.get(),
            singletonCImpl.remoteConfigManager.get()) as T)
      } else if (id == 1) {
        return (FeatureViewModel(PhotoStudioPrefs(AppModule.provideContext(singletonCImpl.applicationContextModule)),
            singletonCImpl.editingSession.get()) as T)
      } else if (id == 2) {
        // albumDataSource() is called twice here, so AlbumRepositoryImpl and the view model hold
        // separate data sources.
        return (GalleryViewModel(AlbumRepositoryImpl(viewModelCImpl.albumDataSource()),
            singletonCImpl.preferences.get(), viewModelCImpl.albumDataSource()) as T)
      } else if (id == 3) {
        return (HomeContainerViewModel(ratingPrompt(viewModelCImpl)) as T)
      } else if (id == 4) {
        return (LanguageViewModel(ratingPrompt(viewModelCImpl)) as T)
      } else if (id == 5) {
        // If Contexts.getApplication yields null, requireNonNull throws a NullPointerException
        // with this message instead of passing null on.
        return (PurchaseViewModel(
            Objects.requireNonNull(Contexts.getApplication(AppModule.provideContext(singletonCImpl.applicationContextModule)),
                "Cannot return null from a non-@Nullable @Provides method"),
            singletonCImpl.imageCacheManager(),
            PeriodParser(AppModule.provideContext(singletonCImpl.applicationContextModule)),
            PurchaseDataSource(AppModule.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                AppModule.provideJson())) as T)
      } else if (id == 6) {
        return (SettingViewModel(singletonCImpl.preferences.get()) as T)
      } else if (id == 7) {
        return (ShareViewModel(singletonCImpl.editingSession.get(),
            singletonCImpl.preferences.get()) as T)
      } else if (id == 8) {
        return (SharedPurchaseViewModel() as T)
      } else if (id == 9) {
        // The files directory path is read once, when the view model is constructed. The download
        // factory and the asset resolver come from the memoized fields.
        return (SkyFeatureViewModel(
            AppModule.provideContext(singletonCImpl.applicationContextModule).filesDir.absolutePath,
            EffectRepository(AppModule.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                AppModule.provideJson()),
            SkyEffectsMapper(viewModelCImpl.singletonCImpl.preferences.get()),
            FilterEffectsMapper(viewModelCImpl.singletonCImpl.preferences.get()),
            viewModelCImpl.downloadFactoryProvider.get(),
            viewModelCImpl.assetResolverProvider.get()) as T)
      } else if (id == 10) {
        // Each create call builds a new DownloadManager bound to the given listener, while this
        // factory object is made only once through its DoubleCheck field.
        return (object : DownloadFactory<AssetItemState> {
          override fun create(listener: DownloadManager.DownloadListener<AssetItemState>): DownloadManager<AssetItemState> {
            return DownloadManager(AppModule.provideContext(singletonCImpl.applicationContextModule), listener)
          }
        } as T)
      } else if (id == 11) {
        // The application context is looked up again inside every resolve call rather than kept
        // from construction.
        return (object : AssetResolver {
          override fun resolve(assetPath: String, outputFileName: String): AssetFile {
            // Each resolve() builds an AssetFile from the asset manager and the files directory path.
            return AssetFile(AppModule.provideContext(singletonCImpl.applicationContextModule).assets,
                assetPath, outputFileName,
                AppModule.provideContext(singletonCImpl.applicationContextModule).filesDir.absolutePath)
          }
        } as T)
      } else if (id == 12) {
        // totalMemoryMb is called twice, once for the view model and once for
        // TransientStorageImpl. Each call reads device memory separately, and both fall back to
        // 4000 if the read fails.
        return (SkyViewModel(singletonCImpl.editingSession.get(),
            SolmeViaRepository(AppModule.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                CategoryPrefsHelperImpl(AppModule.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                    AppModule.provideJson()), InterstitialAdsHelperImpl()),
            EditTextEmojiHelperImpl(HomePrefsDataSource(viewModelCImpl.singletonCImpl.hintPrefsStore.get())),
            InferenceAPI(AppModule.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule)),
            viewModelCImpl.mediaPickerFactoryProvider.get(), viewModelCImpl.totalMemoryMb(),
            TransientStorageImpl(AppModule.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                viewModelCImpl.totalMemoryMb()), ModelParametersImpl())
            as T)
      } else if (id == 13) {
        // Every picker takes the memory reading made at the time of its create call, along with
        // the given pack info.
        return (object : MediaPickerFactory {
          override fun create(packInfo: SkyPackInfo): MediaPicker {
            return MediaPicker(AppModule.provideContext(singletonCImpl.applicationContextModule),
                viewModelCImpl.totalMemoryMb(),
                packInfo)
          }
        } as T)
      } else if (id == 14) {
        return (SplashViewModel(singletonCImpl.secretKeys.get(), ratingPrompt(viewModelCImpl)) as T)
      } else if (id == 15) {
        // The same null rule as id 5 applies, but this view model gets no purchase data source.
        return (TrialInfoViewModel(
            Objects.requireNonNull(Contexts.getApplication(AppModule.provideContext(singletonCImpl.applicationContextModule)),
                "Cannot return null from a non-@Nullable @Provides method"),
            singletonCImpl.imageCacheManager(),
            PeriodParser(AppModule.provideContext(singletonCImpl.applicationContextModule))) as T)
      } else if (id == 16) {
        return (TutorialViewModel(
            TutorialRepository(AppModule.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule),
                AppModule.provideJson()),
            AppSettings()) as T)
      }
      // Reached only when the id matches no branch, that is, any id outside 0 to 16.
      throw AssertionError(id)
    }
  }
}
