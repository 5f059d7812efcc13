/*
 * Builds the FCM core object graph from two modules and a required CoreComponentApi, and hands out
 * a shared IFcmRepository and IRegisterFcmTokenUseCase. The Builder gathers its inputs, and
 * build() passes them to FcmCoreComponentImpl, which links a chain of providers in initialize().
 * The device UUID and the two Retrofit instances are read from CoreComponentApi whenever they are
 * asked for. The push token API, notification API, repository and use case are wrapped in
 * DoubleCheck, so each is created once per component and then reused. Asking for the use case
 * first builds the repository, which in turn pulls both APIs and the device UUID.
 */
package ru.evdenia.mobileapp.features.fcm_core.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.INotificationApi;
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.IPushTokenApi;
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase;

public final class DaggerFcmCoreComponent {
  private DaggerFcmCoreComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each build() on it yields an independent component with
   * its own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FcmCoreModule fcmCoreModule;

    private FcmCoreUseCaseModule fcmCoreUseCaseModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder fcmCoreModule(FcmCoreModule fcmCoreModule) {
      // The setters reject null right away, so a null never reaches build(). Calling a setter
      // again replaces the earlier value.
      this.fcmCoreModule = Preconditions.checkNotNull(fcmCoreModule);
      return this;
    }

    public Builder fcmCoreUseCaseModule(FcmCoreUseCaseModule fcmCoreUseCaseModule) {
      this.fcmCoreUseCaseModule = Preconditions.checkNotNull(fcmCoreUseCaseModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    /**
     * Both modules are optional and fall back to no-argument instances. Only coreComponentApi has
     * to be supplied.
     */
    public FcmCoreComponent build() {
      if (fcmCoreModule == null) {
        this.fcmCoreModule = new FcmCoreModule();
      }
      if (fcmCoreUseCaseModule == null) {
        this.fcmCoreUseCaseModule = new FcmCoreUseCaseModule();
      }
      // Throws here if coreComponentApi was never set, instead of returning a component that would
      // fail on its first lookup.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new FcmCoreComponentImpl(fcmCoreModule, fcmCoreUseCaseModule, coreComponentApi);
    }
  }

  private static final class FcmCoreComponentImpl implements FcmCoreComponent {
    private final FcmCoreComponentImpl fcmCoreComponentImpl = this;

    private Provider<String> provideDeviceUUIDProvider;

    private Provider<Retrofit> provideEmployeeRetrofitProvider;

    private Provider<IPushTokenApi> providePushApiProvider;

    private Provider<Retrofit> providePetrolPayRetrofitProvider;

    private Provider<INotificationApi> provideNotificationApiProvider;

    private Provider<IFcmRepository> provideFcmRepositoryProvider;

    private Provider<IRegisterFcmTokenUseCase> provideRegisterFcmTokenUseCaseProvider;

    private FcmCoreComponentImpl(FcmCoreModule fcmCoreModuleParam,
        FcmCoreUseCaseModule fcmCoreUseCaseModuleParam, CoreComponentApi coreComponentApiParam) {

      initialize(fcmCoreModuleParam, fcmCoreUseCaseModuleParam, coreComponentApiParam);

    }

    private void initialize(final FcmCoreModule fcmCoreModuleParam,
        final FcmCoreUseCaseModule fcmCoreUseCaseModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      this.provideDeviceUUIDProvider = new ProvideDeviceUUIDProvider(coreComponentApiParam);
      this.provideEmployeeRetrofitProvider = new ProvideEmployeeRetrofitProvider(coreComponentApiParam);
      // DoubleCheck caches the first result. The employee Retrofit is therefore fetched from
      // CoreComponentApi only when the push API is first built.
      this.providePushApiProvider = DoubleCheck.provider(FcmCoreModule_ProvidePushApiFactory.create(fcmCoreModuleParam, provideEmployeeRetrofitProvider));
      this.providePetrolPayRetrofitProvider = new ProvidePetrolPayRetrofitProvider(coreComponentApiParam);
      // The notification API is built on the petrol-pay Retrofit, not on the employee Retrofit
      // that the push API uses.
      this.provideNotificationApiProvider = DoubleCheck.provider(FcmCoreModule_ProvideNotificationApiFactory.create(fcmCoreModuleParam, providePetrolPayRetrofitProvider));
      this.provideFcmRepositoryProvider = DoubleCheck.provider(FcmCoreModule_ProvideFcmRepositoryFactory.create(fcmCoreModuleParam, provideDeviceUUIDProvider, providePushApiProvider, provideNotificationApiProvider));
      this.provideRegisterFcmTokenUseCaseProvider = DoubleCheck.provider(FcmCoreUseCaseModule_ProvideRegisterFcmTokenUseCaseFactory.create(fcmCoreUseCaseModuleParam, provideFcmRepositoryProvider));
    }

    @Override
    public IFcmRepository provideFcmRepository() {
      // The first call builds the repository and its dependencies. Every later call returns that
      // same instance.
      return provideFcmRepositoryProvider.get();
    }

    @Override
    public IRegisterFcmTokenUseCase provideRegisterFcmTokenUseCase() {
      return provideRegisterFcmTokenUseCaseProvider.get();
    }

    /**
     * Adapts a CoreComponentApi method to a Provider without caching, so every get() calls through
     * to CoreComponentApi again.
     */
    private static final class ProvideDeviceUUIDProvider implements Provider<String> {
      private final CoreComponentApi coreComponentApi;

      ProvideDeviceUUIDProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public String get() {
        // checkNotNullFromComponent throws a NullPointerException if CoreComponentApi returns null
        // for the UUID.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideDeviceUUID());
      }
    }

    private static final class ProvideEmployeeRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideEmployeeRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideEmployeeRetrofit());
      }
    }

    private static final class ProvidePetrolPayRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvidePetrolPayRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.providePetrolPayRetrofit());
      }
    }
  }
}
