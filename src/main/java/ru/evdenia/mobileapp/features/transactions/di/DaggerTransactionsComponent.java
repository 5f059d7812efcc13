/*
 * Builds the transactions dependency graph. A builder collects a module and a core API, and the
 * resulting component wires providers that turn core-supplied Retrofit clients and an error
 * factory into API interfaces, repositories and interactors for employee and manager transactions.
 * Each module-backed binding is made once per component and reused, while the core-backed
 * providers call the core API whenever they are asked. The component's two public methods return
 * the employee or manager interactor, building the chain beneath it on first use.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionFilterApi;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionsApi;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsApi;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsFiltersApi;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.repository.IEmployeeTransactionsRepository;
import ru.evdenia.mobileapp.features.transactions.model.repository.IManagerTransactionsRepository;

public final class DaggerTransactionsComponent {
  private DaggerTransactionsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's inputs. Setters return the builder for chaining, and calling the same
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    private TransactionsModule transactionsModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder transactionsModule(TransactionsModule transactionsModule) {
      // Null is rejected here with a NullPointerException rather than quietly falling back to the
      // default module in build.
      this.transactionsModule = Preconditions.checkNotNull(transactionsModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    /**
     * The module is optional and defaults to a new TransactionsModule. The core API has no
     * default, so build throws IllegalStateException when coreComponentApi was never set.
     */
    public TransactionsComponent build() {
      if (transactionsModule == null) {
        this.transactionsModule = new TransactionsModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new TransactionsComponentImpl(transactionsModule, coreComponentApi);
    }
  }

  /**
   * Holds one provider per binding. All of them are assigned during construction and not
   * reassigned later, so the wiring stays fixed for the component's life.
   */
  private static final class TransactionsComponentImpl implements TransactionsComponent {
    private final TransactionsComponentImpl transactionsComponentImpl = this;

    private Provider<Retrofit> provideEmployeeRetrofitProvider;

    private Provider<IEmployeeTransactionsApi> provideEmployeeTransactionsApiProvider;

    private Provider<Retrofit> provideLocatorRetrofitProvider;

    private Provider<IEmployeeTransactionFilterApi> provideEmployeeTransactionFilterApiProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IEmployeeTransactionsRepository> provideEmployeeTransactionsRepositoryProvider;

    private Provider<IEmployeeTransactionsInteractor> provideEmployeeTransactionsInteractorProvider;

    private Provider<String> provideCardNumberProvider;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IManagerTransactionsApi> provideManagerTransactionsApiProvider;

    private Provider<IManagerTransactionsFiltersApi> provideManagerTransactionsFiltersApiProvider;

    private Provider<IManagerTransactionsRepository> provideManagerTransactionsRepositoryProvider;

    private Provider<IManagerTransactionsInteractor> provideManagerTransactionsInteractorProvider;

    private TransactionsComponentImpl(TransactionsModule transactionsModule,
        CoreComponentApi coreComponentApi) {

      initialize(transactionsModule, coreComponentApi);

    }

    /**
     * Order matters. Each create call captures the provider fields as they stand at that moment,
     * so a provider must be assigned before any line that passes it on. Otherwise the factory
     * would keep a null and fail on its first get.
     */
    private void initialize(final TransactionsModule transactionsModule,
        final CoreComponentApi coreComponentApi) {
      this.provideEmployeeRetrofitProvider = new ProvideEmployeeRetrofitProvider(coreComponentApi);
      // DoubleCheck builds the API on the first get and returns that same object afterwards. It
      // locks so that concurrent first calls still see one instance, which means the employee
      // Retrofit is requested only once.
      this.provideEmployeeTransactionsApiProvider = DoubleCheck.provider(TransactionsModule_ProvideEmployeeTransactionsApiFactory.create(transactionsModule, provideEmployeeRetrofitProvider));
      this.provideLocatorRetrofitProvider = new ProvideLocatorRetrofitProvider(coreComponentApi);
      this.provideEmployeeTransactionFilterApiProvider = DoubleCheck.provider(TransactionsModule_ProvideEmployeeTransactionFilterApiFactory.create(transactionsModule, provideLocatorRetrofitProvider));
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApi);
      // The first get pulls both employee APIs and an error factory. The same error factory
      // provider is passed to the manager repository below, so the core API is asked for one per
      // repository.
      this.provideEmployeeTransactionsRepositoryProvider = DoubleCheck.provider(TransactionsModule_ProvideEmployeeTransactionsRepositoryFactory.create(transactionsModule, provideEmployeeTransactionsApiProvider, provideEmployeeTransactionFilterApiProvider, provideCommonErrorFactoryProvider));
      this.provideEmployeeTransactionsInteractorProvider = DoubleCheck.provider(TransactionsModule_ProvideEmployeeTransactionsInteractorFactory.create(transactionsModule, provideEmployeeTransactionsRepositoryProvider));
      this.provideCardNumberProvider = DoubleCheck.provider(TransactionsModule_ProvideCardNumberFactory.create(transactionsModule));
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApi);
      this.provideManagerTransactionsApiProvider = DoubleCheck.provider(TransactionsModule_ProvideManagerTransactionsApiFactory.create(transactionsModule, provideManagerRetrofitProvider));
      // Both manager APIs draw from the same manager Retrofit provider, which is not memoized. The
      // core API is therefore asked for a client once for each of the two APIs.
      this.provideManagerTransactionsFiltersApiProvider = DoubleCheck.provider(TransactionsModule_ProvideManagerTransactionsFiltersApiFactory.create(transactionsModule, provideManagerRetrofitProvider));
      this.provideManagerTransactionsRepositoryProvider = DoubleCheck.provider(TransactionsModule_ProvideManagerTransactionsRepositoryFactory.create(transactionsModule, provideManagerTransactionsApiProvider, provideManagerTransactionsFiltersApiProvider, provideCommonErrorFactoryProvider));
      // Unlike the employee interactor, this one also takes the memoized card number string.
      this.provideManagerTransactionsInteractorProvider = DoubleCheck.provider(TransactionsModule_ProvideManagerTransactionsInteractorFactory.create(transactionsModule, provideCardNumberProvider, provideManagerTransactionsRepositoryProvider));
    }

    /**
     * Returns the same interactor on every call to this component. The first call triggers
     * creation of its repository, its APIs and the Retrofit lookups they need.
     */
    @Override
    public IEmployeeTransactionsInteractor provideEmployeeTransactionsInteractor() {
      return provideEmployeeTransactionsInteractorProvider.get();
    }

    @Override
    public IManagerTransactionsInteractor provideManagerTransactionsInteractor() {
      return provideManagerTransactionsInteractorProvider.get();
    }

    /**
     * Adapts the core API's employee Retrofit to a Provider. checkNotNullFromComponent throws
     * NullPointerException if the core returns null, so a missing client shows up at first use
     * rather than at build time.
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

    /**
     * Same adapter for the locator Retrofit, which is used only by the employee filter API.
     */
    private static final class ProvideLocatorRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideLocatorRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideLocatorRetrofit());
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

    /**
     * Adapter for the manager Retrofit, shared by the manager transactions and filters APIs.
     */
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
  }
}
