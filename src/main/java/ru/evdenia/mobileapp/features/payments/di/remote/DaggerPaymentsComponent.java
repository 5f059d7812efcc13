/*
 * Builds the payments dependency graph from a payments module plus the core and auth components,
 * and exposes payment interactors along with two forwarded auth interactors. Builder requires both
 * component APIs and defaults the module. The implementation chains cached providers: a Retrofit
 * instance from the core component feeds the payments API, which together with an error factory
 * feeds one repository. That single repository backs both the payments and active payments
 * interactors. Biometric and auth interactors are not held here and come straight from the auth
 * component on each call.
 */
package ru.evdenia.mobileapp.features.payments.di.remote;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.IErrorFactory;
import ru.evdenia.mobileapp.features.payments.model.data_source.IPaymentsApi;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.repository.IPaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPaymentsComponent {
  private DaggerPaymentsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PaymentsModule paymentsModule;

    private CoreComponentApi coreComponentApi;

    private AuthComponentApi authComponentApi;

    private Builder() {
    }

    public Builder paymentsModule(PaymentsModule paymentsModule) {
      this.paymentsModule = Preconditions.checkNotNull(paymentsModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public PaymentsComponent build() {
      // A missing module is replaced by a new PaymentsModule, while the two component APIs get no
      // default.
      if (paymentsModule == null) {
        this.paymentsModule = new PaymentsModule();
      }
      // Throws an IllegalStateException naming the missing API class before any provider is
      // created.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      // Each build() call makes an independent component with its own cached API, repository and
      // interactors.
      return new PaymentsComponentImpl(paymentsModule, coreComponentApi, authComponentApi);
    }
  }

  private static final class PaymentsComponentImpl implements PaymentsComponent {
    private final PaymentsComponentImpl paymentsComponentImpl = this;

    private final AuthComponentApi authComponentApi;

    private Provider<Retrofit> providePetrolPayRetrofitProvider;

    private Provider<IPaymentsApi> providePaymentsApiProvider;

    private Provider<IErrorFactory> providePaymentsErrorFactoryProvider;

    private Provider<IPaymentsRepository> providePaymentsRepositoryProvider;

    private Provider<IPaymentsInteractor> providePaymentsInteractorProvider;

    private Provider<IActivePaymentsInteractor> provideActivePaymentsInteractorProvider;

    private PaymentsComponentImpl(PaymentsModule paymentsModuleParam, CoreComponentApi coreComponentApiParam, AuthComponentApi authComponentApiParam) {
      this.authComponentApi = authComponentApiParam;
      initialize(paymentsModuleParam, coreComponentApiParam, authComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentsModule paymentsModuleParam, final CoreComponentApi coreComponentApiParam, final AuthComponentApi authComponentApiParam) {
      // Providers are created in dependency order because each create() receives fields already
      // assigned, so moving a line above its dependency would hand null into the chain.
      this.providePetrolPayRetrofitProvider = new ProvidePetrolPayRetrofitProvider(coreComponentApiParam);
      // Because this provider is cached, the core component is asked for Retrofit only on the
      // first request for the API.
      this.providePaymentsApiProvider = DoubleCheck.provider(PaymentsModule_ProvidePaymentsApiFactory.create(paymentsModuleParam, providePetrolPayRetrofitProvider));
      this.providePaymentsErrorFactoryProvider = DoubleCheck.provider(PaymentsModule_ProvidePaymentsErrorFactoryFactory.create(paymentsModuleParam));
      // Both interactor providers below read this one cached provider, so the two interactors
      // share a single repository instance within a component.
      this.providePaymentsRepositoryProvider = DoubleCheck.provider(PaymentsModule_ProvidePaymentsRepositoryFactory.create(paymentsModuleParam, providePaymentsApiProvider, providePaymentsErrorFactoryProvider));
      this.providePaymentsInteractorProvider = DoubleCheck.provider(PaymentsModule_ProvidePaymentsInteractorFactory.create(paymentsModuleParam, providePaymentsRepositoryProvider));
      this.provideActivePaymentsInteractorProvider = DoubleCheck.provider(PaymentsModule_ProvideActivePaymentsInteractorFactory.create(paymentsModuleParam, providePaymentsRepositoryProvider));
    }

    @Override
    public IPaymentsInteractor providePaymentsInteractor() {
      return providePaymentsInteractorProvider.get();
    }

    @Override
    public IActivePaymentsInteractor provideActivePaymentsInteractor() {
      return provideActivePaymentsInteractorProvider.get();
    }

    @Override
    public IBiometricInteractor provideBiometricInteractor() {
      // Forwarded without caching, and a null from the auth component throws a
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(authComponentApi.provideBiometricInteractor());
    }

    @Override
    public IAuthInteractor provideAuthInteractor() {
      return Preconditions.checkNotNullFromComponent(authComponentApi.provideAuthInteractor());
    }

    private static final class ProvidePetrolPayRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvidePetrolPayRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // This forwarder does no caching of its own and is reached only through the cached
        // payments API provider above.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.providePetrolPayRetrofit());
      }
    }
  }
}
