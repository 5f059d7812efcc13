/*
 * Produces the IFinesRepository binding. get() obtains an IFinesApi and an ICommonErrorFactory
 * from its two providers and passes both, with the FinesModule, to the static
 * provideFinesRepository. That method calls the module method and throws if it returns null. The
 * static create and provide methods let a component build the factory or invoke the binding
 * without holding an instance.
 */
package ru.evdenia.ecosystem.features.fines.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.fines.data_source.remote.IFinesApi;
import ru.evdenia.ecosystem.features.fines.repository.IFinesRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

public final class FinesModule_ProvideFinesRepositoryFactory implements Factory<IFinesRepository> {
  private final FinesModule module;

  private final Provider<IFinesApi> finesApiProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public FinesModule_ProvideFinesRepositoryFactory(FinesModule module,
      Provider<IFinesApi> finesApiProvider, Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.finesApiProvider = finesApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IFinesRepository get() {
    // Java evaluates arguments left to right, so the API provider runs before the error-factory
    // provider. Under DaggerFinesComponent, that first call may be what builds the IFinesApi.
    return provideFinesRepository(module, finesApiProvider.get(), errorFactoryProvider.get());
  }

  public static FinesModule_ProvideFinesRepositoryFactory create(FinesModule module,
      Provider<IFinesApi> finesApiProvider, Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new FinesModule_ProvideFinesRepositoryFactory(module, finesApiProvider, errorFactoryProvider);
  }

  public static IFinesRepository provideFinesRepository(FinesModule instance, IFinesApi finesApi,
      ICommonErrorFactory errorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinesRepository(finesApi, errorFactory));
  }
}
