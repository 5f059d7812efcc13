/*
 * Adapts the module's interactor provides-method to a Dagger Factory. get pulls a repository and
 * an error factory from their providers and passes both to the module. Nothing is cached here, so
 * each get calls the module again; the delivery-fuel component gets a single instance by wrapping
 * this factory in DoubleCheck.
 */
package ru.evdenia.ecosystem.features.delivery_fuel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository;

public final class DeliveryFuelModule_ProvideDeliveryFuelInteractorFactory implements Factory<IDeliveryFuelInteractor> {
  private final DeliveryFuelModule module;

  private final Provider<IRequestsRepository> requestsRepositoryProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public DeliveryFuelModule_ProvideDeliveryFuelInteractorFactory(DeliveryFuelModule module,
      Provider<IRequestsRepository> requestsRepositoryProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IDeliveryFuelInteractor get() {
    // Resolves the repository first and then the error factory, each time get runs, so both
    // providers are invoked per call.
    return provideDeliveryFuelInteractor(module, requestsRepositoryProvider.get(), errorFactoryProvider.get());
  }

  public static DeliveryFuelModule_ProvideDeliveryFuelInteractorFactory create(
      DeliveryFuelModule module, Provider<IRequestsRepository> requestsRepositoryProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    // Only stores the arguments; no provider is called until get.
    return new DeliveryFuelModule_ProvideDeliveryFuelInteractorFactory(module, requestsRepositoryProvider, errorFactoryProvider);
  }

  public static IDeliveryFuelInteractor provideDeliveryFuelInteractor(DeliveryFuelModule instance,
      IRequestsRepository requestsRepository, ICommonErrorFactory errorFactory) {
    // A null from the module method becomes a NullPointerException through
    // checkNotNullFromProvides instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryFuelInteractor(requestsRepository, errorFactory));
  }
}
