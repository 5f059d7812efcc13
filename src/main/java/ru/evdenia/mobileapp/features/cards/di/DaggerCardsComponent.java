/*
 * Builds the cards feature's object graph. Builder gathers a CardsModule, which defaults to a new
 * one, and a required CoreComponentApi, and build wires them into CardsComponentImpl. initialize
 * chains the providers in layers: the core API supplies the Retrofit clients, the error factory
 * and the shared preferences; these feed the API objects, which feed the two repositories, which
 * feed the interactors. Every module-backed provider is wrapped in DoubleCheck, so each object is
 * created once per component instance and reused by later get calls. The core-API adapters instead
 * call through on each get, and the public accessors just ask the matching provider.
 */
package ru.evdenia.mobileapp.features.cards.di;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.cards.model.data_source.local.ICardsPreferences;
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IEmployeeCardsApi;
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardFiltersApi;
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardsApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.repository.IEmployeeCardsRepository;
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

public final class DaggerCardsComponent {
  /**
   * Private so that instances can only be obtained through builder().
   */
  private DaggerCardsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CardsModule cardsModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder cardsModule(CardsModule cardsModule) {
      // Passing null here fails at once with a NullPointerException rather than silently falling
      // back to the default module in build.
      this.cardsModule = Preconditions.checkNotNull(cardsModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    /**
     * cardsModule may be omitted, and then a fresh CardsModule is used; coreComponentApi has no
     * default, so checkBuilderRequirement throws IllegalStateException if it was never set.
     */
    public CardsComponent build() {
      if (cardsModule == null) {
        this.cardsModule = new CardsModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new CardsComponentImpl(cardsModule, coreComponentApi);
    }
  }

  private static final class CardsComponentImpl implements CardsComponent {
    private final CardsComponentImpl cardsComponentImpl = this;

    /**
     * Two separate Retrofit providers exist so that the employee API and the manager APIs are
     * built from different Retrofit instances supplied by the core API.
     */
    private Provider<Retrofit> provideEmployeeRetrofitProvider;

    private Provider<IEmployeeCardsApi> provideEmployeeCardsApiProvider;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IManagerCardFiltersApi> provideManagerFiltersApiProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IEmployeeCardsRepository> provideCardsRepositoryProvider;

    private Provider<IManagerCardsApi> provideManagerCardsApiProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<ICardsPreferences> provideCardsPreferencesProvider;

    private Provider<IManagerCardsRepository> provideManagerCardsRepositoryProvider;

    private Provider<IManagerCardsInteractor> provideManagerCardsInteractorProvider;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    private Provider<ICardsOrderInteractor> provideCardsOrderInteractorProvider;

    private Provider<ICardActivationInteractor> provideCardActivationInteractorProvider;

    private Provider<ICardBindingInteractor> provideCardBindingInteractorProvider;

    /**
     * All wiring happens in initialize before any accessor can run, so every provider field is
     * non-null once construction finishes.
     */
    private CardsComponentImpl(final CardsModule cardsModuleParam,
        final CoreComponentApi coreComponentApiParam) {

      initialize(cardsModuleParam, coreComponentApiParam);

    }

    /**
     * Order matters because each provider must exist before any factory that takes it. For
     * example, both Retrofit providers come before the API factories, and the filters API provider
     * comes before both repositories that share it.
     */
    private void initialize(final CardsModule cardsModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      this.provideEmployeeRetrofitProvider = new ProvideEmployeeRetrofitProvider(coreComponentApiParam);
      this.provideEmployeeCardsApiProvider = DoubleCheck.provider(CardsModule_ProvideEmployeeCardsApiFactory.create(cardsModuleParam, provideEmployeeRetrofitProvider));
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      // The filters API is a single DoubleCheck provider passed to both the employee and the
      // manager repository, so both receive the same IManagerCardFiltersApi instance within this
      // component.
      this.provideManagerFiltersApiProvider = DoubleCheck.provider(CardsModule_ProvideManagerFiltersApiFactory.create(cardsModuleParam, provideManagerRetrofitProvider));
      // Kept in a local so that the same adapter instance goes into both repository factories
      // below.
      ProvideCommonErrorFactoryProvider commonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      this.provideCommonErrorFactoryProvider = commonErrorFactoryProvider;
      // The employee repository combines the employee API with the manager filters API, which is
      // built on the manager Retrofit, plus the shared error factory.
      this.provideCardsRepositoryProvider = DoubleCheck.provider(CardsModule_ProvideCardsRepositoryFactory.create(cardsModuleParam, provideEmployeeCardsApiProvider, provideManagerFiltersApiProvider, commonErrorFactoryProvider));
      this.provideEmployeeCardsInteractorProvider = DoubleCheck.provider(CardsModule_ProvideEmployeeCardsInteractorFactory.create(cardsModuleParam, provideCardsRepositoryProvider));
      this.provideManagerCardsApiProvider = DoubleCheck.provider(CardsModule_ProvideManagerCardsApiFactory.create(cardsModuleParam, provideManagerRetrofitProvider));
      this.provideSharedPreferencesProvider = new ProvideSharedPreferencesProvider(coreComponentApiParam);
      // The card preferences wrap the core SharedPreferences and are consumed only by the manager
      // repository.
      Provider<ICardsPreferences> cardsPreferencesProvider = DoubleCheck.provider(CardsModule_ProvideCardsPreferencesFactory.create(cardsModuleParam, provideSharedPreferencesProvider));
      this.provideCardsPreferencesProvider = cardsPreferencesProvider;
      this.provideManagerCardsRepositoryProvider = DoubleCheck.provider(CardsModule_ProvideManagerCardsRepositoryFactory.create(cardsModuleParam, provideManagerCardsApiProvider, provideManagerFiltersApiProvider, cardsPreferencesProvider, commonErrorFactoryProvider));
      // The four manager-side interactors all take the same memoized manager repository provider,
      // so they share one repository instance.
      this.provideManagerCardsInteractorProvider = DoubleCheck.provider(CardsModule_ProvideManagerCardsInteractorFactory.create(cardsModuleParam, provideManagerCardsRepositoryProvider));
      this.provideCardsOrderInteractorProvider = DoubleCheck.provider(CardsModule_ProvideCardsOrderInteractorFactory.create(cardsModuleParam, provideManagerCardsRepositoryProvider));
      this.provideCardActivationInteractorProvider = DoubleCheck.provider(CardsModule_ProvideCardActivationInteractorFactory.create(cardsModuleParam, provideManagerCardsRepositoryProvider));
      this.provideCardBindingInteractorProvider = DoubleCheck.provider(CardsModule_ProvideCardBindingInteractorFactory.create(cardsModuleParam, provideManagerCardsRepositoryProvider));
    }

    /**
     * Each accessor returns the same object on every call because the underlying provider is a
     * DoubleCheck. The first call triggers creation of the whole chain beneath it; for the
     * employee repository that is the employee Retrofit, the employee API, the manager Retrofit,
     * the filters API and the error factory.
     */
    @Override
    public IEmployeeCardsRepository provideEmployeeCardsRepository() {
      return provideCardsRepositoryProvider.get();
    }

    @Override
    public IEmployeeCardsInteractor provideEmployeeCardsInteractor() {
      return provideEmployeeCardsInteractorProvider.get();
    }

    @Override
    public IManagerCardsInteractor provideManagerCardsInteractor() {
      return provideManagerCardsInteractorProvider.get();
    }

    @Override
    public ICardsOrderInteractor provideCardsOrderInteractor() {
      return provideCardsOrderInteractorProvider.get();
    }

    @Override
    public ICardActivationInteractor provideCardActivationInteractor() {
      return provideCardActivationInteractorProvider.get();
    }

    @Override
    public ICardBindingInteractor provideCardBindingInteractor() {
      return provideCardBindingInteractorProvider.get();
    }

    /**
     * These adapters expose CoreComponentApi methods as Providers without caching, so each get
     * asks the core API again, and a null from it makes checkNotNullFromComponent throw.
     */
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

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }

    private static final class ProvideCommonErrorFactoryProvider implements Provider<ICommonErrorFactory> {
      private final CoreComponentApi coreComponentApi;

      ProvideCommonErrorFactoryProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ICommonErrorFactory get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCommonErrorFactory());
      }
    }

    private static final class ProvideSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideSharedPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        // Because the cached preferences wrapper is built through DoubleCheck, this get runs at
        // most once per component for that path.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideSharedPreferences());
      }
    }
  }
}
