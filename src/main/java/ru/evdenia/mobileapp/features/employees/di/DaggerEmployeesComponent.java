/*
 * Builds the employees feature's object graph. A CoreComponentApi is required and an
 * EmployeesModule is optional. Retrofit feeds the API, the API and the common error factory feed
 * the repository, and the repository feeds the interactor. The API, repository and interactor are
 * wrapped in DoubleCheck, so each is created once per component instance and then shared. Retrofit
 * and the error factory are fetched from the core API each time they are needed. Nothing is built
 * until provideEmployeesInteractor is first called.
 */
package ru.evdenia.mobileapp.features.employees.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.employees.model.data_source.remote.IEmployeesApi;
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor;
import ru.evdenia.mobileapp.features.employees.model.repository.IEmployeesRepository;

public final class DaggerEmployeesComponent {
  /**
   * Not instantiable; components come only from builder().
   */
  private DaggerEmployeesComponent() {
  }

  public static DaggerEmployeesComponent.Builder builder() {
    return new DaggerEmployeesComponent.Builder();
  }

  private static final class EmployeesComponentImpl implements EmployeesComponent {
    private final EmployeesComponentImpl employeesComponentImpl = this;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IEmployeesApi> provideEmployeesApiProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IEmployeesRepository> provideEmployeesRepositoryProvider;

    private Provider<IEmployeesInteractor> provideEmployeesInteractorProvider;

    private EmployeesComponentImpl(EmployeesModule employeesModuleParam,
        CoreComponentApi coreComponentApiParam) {
      // Providers are wired in dependency order, since each factory takes the providers created
      // before it.
      initialize(employeesModuleParam, coreComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeesModule employeesModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Asks the core API for Retrofit on every get() and does not cache it itself.
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      // DoubleCheck calls the factory on the first get() only and returns that same instance
      // afterwards.
      this.provideEmployeesApiProvider = DoubleCheck.provider(EmployeesModule_ProvideEmployeesApiFactory.create(employeesModuleParam, provideManagerRetrofitProvider));
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      this.provideEmployeesRepositoryProvider = DoubleCheck.provider(EmployeesModule_ProvideEmployeesRepositoryFactory.create(employeesModuleParam, provideEmployeesApiProvider, provideCommonErrorFactoryProvider));
      this.provideEmployeesInteractorProvider = DoubleCheck.provider(EmployeesModule_ProvideEmployeesInteractorFactory.create(employeesModuleParam, provideEmployeesRepositoryProvider));
    }

    @Override
    public IEmployeesInteractor provideEmployeesInteractor() {
      // The first call builds the whole chain: interactor, repository, API, Retrofit and error
      // factory; later calls return the cached interactor.
      return provideEmployeesInteractorProvider.get();
    }

    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // Throws NullPointerException if the core API returns null for Retrofit.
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
  }

  public static final class Builder {
    private EmployeesModule employeesModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public DaggerEmployeesComponent.Builder employeesModule(EmployeesModule employeesModuleParam) {
      // A null module fails here at once rather than at build().
      this.employeesModule = Preconditions.checkNotNull(employeesModuleParam);
      return this;
    }

    public DaggerEmployeesComponent.Builder coreComponentApi(CoreComponentApi coreComponentApiParam) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApiParam);
      return this;
    }

    public EmployeesComponent build() {
      if (employeesModule == null) {
        // An EmployeesModule created with its no-argument constructor is used when none was
        // supplied.
        this.employeesModule = new EmployeesModule();
      }
      // Throws IllegalStateException when coreComponentApi(...) was not called.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new DaggerEmployeesComponent.EmployeesComponentImpl(employeesModule, coreComponentApi);
    }
  }
}
