/*
 * Assembles the app's core object graph with Dagger: a builder collects seven modules, and a
 * private implementation turns each module factory into a `Provider` that `CoreComponent`
 * accessors read from. `AppModule`, `NetworkModule` and `LoggingModule` must be supplied by the
 * caller; the other four default to fresh instances. Nearly every provider is wrapped in
 * `DoubleCheck`, so its value is created lazily on the first `get()` and then shared for the
 * component's lifetime. The wiring is a chain: app context feeds preferences, database, location
 * and restart use case, while Flipper, Crashlytics, server-status and token-refresh pieces feed
 * one shared `OkHttpClient` behind most `Retrofit` accessors.
 */
package ru.evdenia.mobileapp.features.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.facebook.flipper.core.FlipperClient;
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler;
import ru.evdenia.mobileapp.driver.other.network.networkClient.DdosErrorInterceptor;
import ru.evdenia.mobileapp.driver.other.network.networkClient.InternalErrorInterceptor;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.ICiamAuthApi;
import ru.evdenia.mobileapp.features.core.CrashlyticsInterceptor;
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase;
import ru.evdenia.mobileapp.features.core.di.module.AppModule;
import ru.evdenia.mobileapp.features.core.di.module.AppModule_ProvideAppContextFactory;
import ru.evdenia.mobileapp.features.core.di.module.AppModule_ProvideDeviceUUIDFactory;
import ru.evdenia.mobileapp.features.core.di.module.AppModule_ProvideLocationManagerFactory;
import ru.evdenia.mobileapp.features.core.di.module.AppModule_ProvideRunningActivityCounterFactory;
import ru.evdenia.mobileapp.features.core.di.module.CoreUseCaseModule;
import ru.evdenia.mobileapp.features.core.di.module.CoreUseCaseModule_ProvideRestartAppUseCaseFactory;
import ru.evdenia.mobileapp.features.core.di.module.DatabaseModule;
import ru.evdenia.mobileapp.features.core.di.module.DatabaseModule_ProvideAppDataBaseFactory;
import ru.evdenia.mobileapp.features.core.di.module.LoggingModule;
import ru.evdenia.mobileapp.features.core.di.module.LoggingModule_ProvideCrashlyticsInterceptorFactory;
import ru.evdenia.mobileapp.features.core.di.module.LoggingModule_ProvideFlipperClientFactory;
import ru.evdenia.mobileapp.features.core.di.module.LoggingModule_ProvideFlipperOkHttpInterceptorFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_CreateOkHttpClientBuilderFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideAbTestServiceRetrofitFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideCiamAuthApiFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideCiamRetrofitFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideCmsRetrofitFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideCommonErrorFactoryFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideCookiesHandlerFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideEmployeeRetrofitFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideLocatorRetrofitFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideManagerRetrofitFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvidePetrolPayRetrofitFactory;
import ru.evdenia.mobileapp.features.core.di.module.NetworkModule_ProvideRefreshAuthTokenServiceFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideAbTestPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideAnalyticsPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideCmsPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideLocatorPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideMigrationsSharedPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideOnBoardingSharedPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvidePaymentsPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideSecurePreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.PreferencesModule_ProvideSharedPreferencesFactory;
import ru.evdenia.mobileapp.features.core.di.module.ServerStatusModule;
import ru.evdenia.mobileapp.features.core.di.module.ServerStatusModule_ProvideDdosErrorInterceptorFactory;
import ru.evdenia.mobileapp.features.core.di.module.ServerStatusModule_ProvideInternalErrorInterceptorFactory;
import ru.evdenia.mobileapp.features.core.di.module.ServerStatusModule_ProvideServerStatusApiFactory;
import ru.evdenia.mobileapp.features.core.di.module.ServerStatusModule_ProvideServerStatusInteractorFactory;
import ru.evdenia.mobileapp.features.core.di.module.ServerStatusModule_ProvideServerStatusRepositoryFactory;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService;
import ru.evdenia.mobileapp.features.core.model.data_source.remote.IServerStatusApi;
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;
import ru.evdenia.mobileapp.features.core.model.repository.IServerStatusRepository;
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase;
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter;

/**
 * Entry point holding only the static `builder()` method and the two nested classes; callers never
 * see the implementation type, only the `CoreComponent` that `build()` returns.
 */
@SuppressWarnings({"unused", "QualifierWithTypeUse", "ConstFieldRef"})
public final class DaggerCoreComponent {
  // Private so that instances of the outer class can never be made; the class is used only through
  // `builder()`.
  private DaggerCoreComponent() {
  }

  // Each call returns a new, empty `Builder`, so module choices from one setup never leak into
  // another.
  public static DaggerCoreComponent.Builder builder() {
    return new DaggerCoreComponent.Builder();
  }

  // Mutable holder for module instances until `build()`; not synchronized, so it is meant to be
  // filled and built on one thread.
  public static final class Builder {
    /**
     * Required: `build()` fails if this is still `null`; it supplies the device UUID, app context,
     * location manager and running-activity counter.
     */
    private AppModule appModule;

    /**
     * Optional: replaced with `new DatabaseModule()` in `build()` when left unset.
     */
    private DatabaseModule databaseModule;

    /**
     * Required and also kept by the component itself, because several `Retrofit` accessors call
     * into it on every call.
     */
    private NetworkModule networkModule;

    private PreferencesModule preferencesModule;

    private CoreUseCaseModule coreUseCaseModule;

    private LoggingModule loggingModule;

    private ServerStatusModule serverStatusModule;

    /**
     * Private so that `builder()` is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * `checkNotNull` throws `NullPointerException` on `null`, so a setter can't be used to clear a
     * module; calling it again simply replaces the earlier instance.
     */
    public DaggerCoreComponent.Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public DaggerCoreComponent.Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public DaggerCoreComponent.Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public DaggerCoreComponent.Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public DaggerCoreComponent.Builder coreUseCaseModule(CoreUseCaseModule coreUseCaseModule) {
      this.coreUseCaseModule = Preconditions.checkNotNull(coreUseCaseModule);
      return this;
    }

    public DaggerCoreComponent.Builder loggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public DaggerCoreComponent.Builder serverStatusModule(ServerStatusModule serverStatusModule) {
      this.serverStatusModule = Preconditions.checkNotNull(serverStatusModule);
      return this;
    }

    /**
     * Required modules are checked and optional ones are defaulted in the order they are listed,
     * so a missing `AppModule` is reported before a missing `NetworkModule` or `LoggingModule`.
     */
    public CoreComponent build() {
      // `checkBuilderRequirement` throws `IllegalStateException` naming `AppModule` when the
      // caller never set it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default is written back into the builder field, so a second `build()` on the same
      // builder reuses this same module instance.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (coreUseCaseModule == null) {
        this.coreUseCaseModule = new CoreUseCaseModule();
      }
      // `LoggingModule` has no default either, so a missing Flipper/Crashlytics setup stops
      // construction here.
      Preconditions.checkBuilderRequirement(loggingModule, LoggingModule.class);
      if (serverStatusModule == null) {
        this.serverStatusModule = new ServerStatusModule();
      }
      // Every `build()` makes a new implementation with its own cached providers, so two
      // components built from one builder share module objects but not singletons.
      return new DaggerCoreComponent.CoreComponentImpl(appModule, databaseModule, networkModule, preferencesModule, coreUseCaseModule, loggingModule, serverStatusModule);
    }
  }

  // Holds one `Provider` per binding and answers each `CoreComponent` method by reading the
  // matching provider or by calling a module method directly.
  private static final class CoreComponentImpl implements CoreComponent {
    private final DaggerCoreComponent.CoreComponentImpl coreComponentImpl = this;

    /**
     * Cached, so every caller gets the same auth API, built on top of the uncached CIAM `Retrofit`
     * provider below.
     */
    private Provider<ICiamAuthApi> provideCiamAuthApiProvider;

    /**
     * The only provider field not wrapped in `DoubleCheck`, so each `get()` goes back to the
     * factory; its one consumer here, the cached auth API provider, reads it once.
     */
    private Provider<Retrofit> provideCiamRetrofitProvider;

    private Provider<FlipperOkhttpInterceptor> provideFlipperOkHttpInterceptorProvider;

    private Provider<FlipperClient> provideFlipperClientProvider;

    /**
     * Cached device UUID, returned by `provideDeviceUUID()` and also given to the Crashlytics
     * interceptor factory, so both see the same value.
     */
    private Provider<String> provideDeviceUUIDProvider;

    private Provider<CrashlyticsInterceptor> provideCrashlyticsInterceptorProvider;

    private Provider<IServerStatusApi> provideServerStatusApiProvider;

    private Provider<IServerStatusRepository> provideServerStatusRepositoryProvider;

    /**
     * The same cached interactor is handed to callers and feeds the internal-error interceptor, so
     * both share one server-status state.
     */
    private Provider<IServerStatusInteractor> provideServerStatusInteractorProvider;

    private Provider<InternalErrorInterceptor> provideInternalErrorInterceptorProvider;

    private Provider<DdosErrorInterceptor> provideDdosErrorInterceptorProvider;

    private Provider<IRefreshAuthTokenService> provideRefreshAuthTokenServiceProvider;

    private Provider<WebViewCookieHandler> provideCookiesHandlerProvider;

    /**
     * Holds the single cached `OkHttpClient` that five of the `Retrofit` accessors build on; it is
     * assembled from six other providers.
     */
    private Provider<OkHttpClient> createOkHttpClientBuilderProvider;

    /**
     * The nine `SharedPreferences` providers are kept separate so each accessor returns its own
     * cached instance, all derived from the same app context provider.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<SharedPreferences> provideOnBoardingSharedPreferencesProvider;

    private Provider<SharedPreferences> provideSecurePreferencesProvider;

    private Provider<SharedPreferences> provideMigrationsSharedPreferencesProvider;

    private Provider<SharedPreferences> provideAbTestPreferencesProvider;

    private Provider<SharedPreferences> providePaymentsPreferencesProvider;

    private Provider<SharedPreferences> provideAnalyticsPreferencesProvider;

    private Provider<SharedPreferences> provideCmsPreferencesProvider;

    private Provider<SharedPreferences> provideLocatorPreferencesProvider;

    /**
     * Cached, so the whole component opens at most one `AppDatabase`.
     */
    private Provider<AppDatabase> provideAppDataBaseProvider;

    private Provider<LocationManager> provideLocationManagerProvider;

    private Provider<IRestartAppUseCase> provideRestartAppUseCaseProvider;

    private Provider<IRunningActivityCounter> provideRunningActivityCounterProvider;

    /**
     * Stored because the `Retrofit` accessors and `provideCommonErrorFactory()` call module
     * methods at call time instead of going through a stored provider.
     */
    private final NetworkModule networkModule;

    /**
     * Takes every module already checked or defaulted by `Builder.build()`, so no parameter is
     * `null` here.
     */
    private CoreComponentImpl(AppModule appModule, DatabaseModule databaseModuleParam,
        NetworkModule networkModuleParam, PreferencesModule preferencesModuleParam,
        CoreUseCaseModule coreUseCaseModuleParam, LoggingModule loggingModuleParam,
        ServerStatusModule serverStatusModuleParam) {
      // Set before `initialize`, because later accessor calls need the module after the
      // constructor's parameters are gone.
      this.networkModule = networkModuleParam;

      // All providers are created here eagerly, but each `DoubleCheck` value stays unbuilt until
      // its first `get()`.
      initialize(appModule, databaseModuleParam, networkModuleParam, preferencesModuleParam, coreUseCaseModuleParam, loggingModuleParam, serverStatusModuleParam);

    }

    // Providers are created in dependency order: each factory captures the providers it is given.
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final DatabaseModule databaseModuleParam,
        final NetworkModule networkModuleParam, final PreferencesModule preferencesModuleParam,
        final CoreUseCaseModule coreUseCaseModuleParam, final LoggingModule loggingModuleParam,
        final ServerStatusModule serverStatusModuleParam) {
      this.provideCookiesHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideCookiesHandlerFactory.create(networkModuleParam));
      this.provideFlipperClientProvider = DoubleCheck.provider(LoggingModule_ProvideFlipperClientFactory.create(loggingModuleParam));
      // Takes the cached Flipper client provider from the line above, so this interceptor is set
      // up after that client exists and shares it.
      this.provideFlipperOkHttpInterceptorProvider = DoubleCheck.provider(LoggingModule_ProvideFlipperOkHttpInterceptorFactory.create(loggingModuleParam, provideFlipperClientProvider));
      this.provideDeviceUUIDProvider = DoubleCheck.provider(AppModule_ProvideDeviceUUIDFactory.create(appModule));
      this.provideCrashlyticsInterceptorProvider = DoubleCheck.provider(LoggingModule_ProvideCrashlyticsInterceptorFactory.create(loggingModuleParam, provideDeviceUUIDProvider));
      this.provideServerStatusApiProvider = DoubleCheck.provider(ServerStatusModule_ProvideServerStatusApiFactory.create(serverStatusModuleParam, provideFlipperOkHttpInterceptorProvider, provideCrashlyticsInterceptorProvider));
      this.provideServerStatusRepositoryProvider = DoubleCheck.provider(ServerStatusModule_ProvideServerStatusRepositoryFactory.create(serverStatusModuleParam, provideServerStatusApiProvider));
      this.provideServerStatusInteractorProvider = DoubleCheck.provider(ServerStatusModule_ProvideServerStatusInteractorFactory.create(serverStatusModuleParam, provideServerStatusRepositoryProvider));
      this.provideInternalErrorInterceptorProvider = DoubleCheck.provider(ServerStatusModule_ProvideInternalErrorInterceptorFactory.create(serverStatusModuleParam, provideServerStatusInteractorProvider));
      this.provideDdosErrorInterceptorProvider = DoubleCheck.provider(ServerStatusModule_ProvideDdosErrorInterceptorFactory.create(serverStatusModuleParam));
      // Left uncached and used only by the auth API on the next line.
      this.provideCiamRetrofitProvider = NetworkModule_ProvideCiamRetrofitFactory.create(networkModuleParam, provideFlipperOkHttpInterceptorProvider);
      this.provideCiamAuthApiProvider = DoubleCheck.provider(NetworkModule_ProvideCiamAuthApiFactory.create(networkModuleParam, provideCiamRetrofitProvider));
      // Token refresh reaches the network through the CIAM auth API chain rather than the shared
      // client, so the client can include this service without depending on itself.
      this.provideRefreshAuthTokenServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRefreshAuthTokenServiceFactory.create(networkModuleParam, provideCiamAuthApiProvider));
      // Created last among the network providers because it needs six of them: cookies, Flipper,
      // Crashlytics, internal-error, DDoS-error and token-refresh.
      this.createOkHttpClientBuilderProvider = DoubleCheck.provider(NetworkModule_CreateOkHttpClientBuilderFactory.create(networkModuleParam, provideCookiesHandlerProvider, provideFlipperOkHttpInterceptorProvider, provideCrashlyticsInterceptorProvider, provideInternalErrorInterceptorProvider, provideDdosErrorInterceptorProvider, provideRefreshAuthTokenServiceProvider));
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModule));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideSharedPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.provideOnBoardingSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideOnBoardingSharedPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.provideSecurePreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideSecurePreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.provideMigrationsSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideMigrationsSharedPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.provideAbTestPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideAbTestPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.providePaymentsPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePaymentsPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.provideAnalyticsPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideAnalyticsPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.provideCmsPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideCmsPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      this.provideLocatorPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideLocatorPreferencesFactory.create(preferencesModuleParam, provideAppContextProvider));
      // The database, location manager and restart use case also depend only on their module plus
      // the shared app context.
      this.provideAppDataBaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDataBaseFactory.create(databaseModuleParam, provideAppContextProvider));
      this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(appModule, provideAppContextProvider));
      this.provideRestartAppUseCaseProvider = DoubleCheck.provider(CoreUseCaseModule_ProvideRestartAppUseCaseFactory.create(coreUseCaseModuleParam, provideAppContextProvider));
      // Needs nothing but `appModule`, so its position in the order does not matter.
      this.provideRunningActivityCounterProvider = DoubleCheck.provider(AppModule_ProvideRunningActivityCounterFactory.create(appModule));
    }

    @Override
    public Retrofit provideEmployeeRetrofit() {
      // Not cached here: each call invokes the module method again with the one shared client, so
      // callers that want a single `Retrofit` must keep the result.
      return NetworkModule_ProvideEmployeeRetrofitFactory.provideEmployeeRetrofit(networkModule, createOkHttpClientBuilderProvider.get());
    }

    @Override
    public Retrofit provideManagerRetrofit() {
      // Same pattern as the employee accessor; every call re-runs the module method, but all share
      // the cached `OkHttpClient`.
      return NetworkModule_ProvideManagerRetrofitFactory.provideManagerRetrofit(networkModule, createOkHttpClientBuilderProvider.get());
    }

    @Override
    public Retrofit provideLocatorRetrofit() {
      return NetworkModule_ProvideLocatorRetrofitFactory.provideLocatorRetrofit(networkModule, createOkHttpClientBuilderProvider.get());
    }

    @Override
    public Retrofit providePetrolPayRetrofit() {
      // Another per-call `Retrofit` built on the shared cached client.
      return NetworkModule_ProvidePetrolPayRetrofitFactory.providePetrolPayRetrofit(networkModule, createOkHttpClientBuilderProvider.get());
    }

    @Override
    public Retrofit provideAbTestServiceRetrofit() {
      return NetworkModule_ProvideAbTestServiceRetrofitFactory.provideAbTestServiceRetrofit(networkModule, createOkHttpClientBuilderProvider.get());
    }

    @Override
    public Retrofit provideCmsRetrofit() {
      // Unlike the other `Retrofit` accessors, this one is given only the cached Flipper
      // interceptor instead of the shared `OkHttpClient`; it is also rebuilt on every call.
      return NetworkModule_ProvideCmsRetrofitFactory.provideCmsRetrofit(networkModule, provideFlipperOkHttpInterceptorProvider.get());
    }

    @Override
    public String provideDeviceUUID() {
      // Returns the cached UUID, the same value the Crashlytics interceptor received.
      return provideDeviceUUIDProvider.get();
    }

    @Override
    public SharedPreferences provideSharedPreferences() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences provideOnBoardingSharedPreferences() {
      return provideOnBoardingSharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences provideSecurePreferences() {
      return provideSecurePreferencesProvider.get();
    }

    @Override
    public SharedPreferences provideMigrationPreferences() {
      // The method name says "Migration" but it is backed by
      // `provideMigrationsSharedPreferencesProvider`; any rename must keep the two matched.
      return provideMigrationsSharedPreferencesProvider.get();
    }

    @Override
    public SharedPreferences provideAbTestPreferences() {
      return provideAbTestPreferencesProvider.get();
    }

    @Override
    public SharedPreferences providePaymentsPreferences() {
      return providePaymentsPreferencesProvider.get();
    }

    @Override
    public SharedPreferences provideAnalyticsPreferences() {
      return provideAnalyticsPreferencesProvider.get();
    }

    @Override
    public SharedPreferences provideCmsPreferences() {
      return provideCmsPreferencesProvider.get();
    }

    @Override
    public SharedPreferences provideLocatorPreferences() {
      return provideLocatorPreferencesProvider.get();
    }

    @Override
    public IRefreshAuthTokenService provideRefreshAuthTokenService() {
      return provideRefreshAuthTokenServiceProvider.get();
    }

    @Override
    public Context provideAppContext() {
      // The shared context that every preference, database, location and restart binding was built
      // from.
      return provideAppContextProvider.get();
    }

    @Override
    public AppDatabase provideAppDataBase() {
      // Every call returns the one cached database instance.
      return provideAppDataBaseProvider.get();
    }

    @Override
    public LocationManager provideLocationManager() {
      return provideLocationManagerProvider.get();
    }

    @Override
    public IRestartAppUseCase provideRestartAppUseCase() {
      return provideRestartAppUseCaseProvider.get();
    }

    @Override
    public IRunningActivityCounter provideRunningActivityCounter() {
      // Cached, so all callers update and read one counter.
      return provideRunningActivityCounterProvider.get();
    }

    @Override
    public IServerStatusInteractor provideServerStatusInteractor() {
      // The same interactor instance that the internal-error interceptor inside the shared client
      // uses.
      return provideServerStatusInteractorProvider.get();
    }

    @Override
    public ICommonErrorFactory provideCommonErrorFactory() {
      // Not cached: every call asks the module again, so there is no shared error-factory
      // instance.
      return NetworkModule_ProvideCommonErrorFactoryFactory.provideCommonErrorFactory(networkModule);
    }

    @Override
    public WebViewCookieHandler provideCookiesHandler() {
      // Returns the same cookie handler the shared `OkHttpClient` was built with, so cookie
      // changes made through it reach that client.
      return provideCookiesHandlerProvider.get();
    }
  }
}
