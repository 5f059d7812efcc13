/*
 * Builds the manager bills repository from three dependencies that the module's
 * provideManagerBillsRepository combines: the manager bills API, the payment logging API and the
 * common error factory. get resolves each one from its own Provider at call time. The static
 * provideManagerBillsRepository accepts values that are already resolved. Both routes end in the
 * same null check, and the manager bills interactor factory consumes the result.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies.model.data_source.ILogPaymentApi;
import ru.evdenia.mobileapp.features.companies.model.data_source.IManagerBillsApi;
import ru.evdenia.mobileapp.features.companies.model.repository.IManagerBillsRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "WeakerAccess",
  "unused",
  "NullableProblems",
  "deprecation",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CompaniesModule_ProvideManagerBillsRepositoryFactory implements Factory<IManagerBillsRepository> {
  private final CompaniesModule module;

  private final Provider<IManagerBillsApi> managerBillsApiProvider;

  private final Provider<ILogPaymentApi> logPaymentApiProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public CompaniesModule_ProvideManagerBillsRepositoryFactory(CompaniesModule module,
      Provider<IManagerBillsApi> managerBillsApiProvider,
      Provider<ILogPaymentApi> logPaymentApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.managerBillsApiProvider = managerBillsApiProvider;
    this.logPaymentApiProvider = logPaymentApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IManagerBillsRepository get() {
    // Arguments are resolved left to right: bills API, then payment logging API, then error
    // factory. An exception from an earlier provider means the later ones are never called.
    return provideManagerBillsRepository(module, managerBillsApiProvider.get(), logPaymentApiProvider.get(), errorFactoryProvider.get());
  }

  public static CompaniesModule_ProvideManagerBillsRepositoryFactory create(CompaniesModule module,
      Provider<IManagerBillsApi> managerBillsApiProvider,
      Provider<ILogPaymentApi> logPaymentApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new CompaniesModule_ProvideManagerBillsRepositoryFactory(module, managerBillsApiProvider, logPaymentApiProvider, errorFactoryProvider);
  }

  public static IManagerBillsRepository provideManagerBillsRepository(CompaniesModule instance,
      IManagerBillsApi managerBillsApi, ILogPaymentApi logPaymentApi, ICommonErrorFactory errorFactory) {
    // The three values reach the module in constructor order, and a null return throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerBillsRepository(managerBillsApi, logPaymentApi, errorFactory));
  }
}
