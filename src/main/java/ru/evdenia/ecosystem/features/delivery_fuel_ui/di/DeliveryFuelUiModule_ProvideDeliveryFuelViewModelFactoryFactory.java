/*
 * Exposes the UI module's view-model-factory provides-method as a Dagger Factory. get resolves the
 * delivery-fuel, requests and account interactors from their providers in that order and hands
 * them to the module. Nothing is cached here, so each get calls the module again. The UI component
 * gets one shared factory by wrapping this object in DoubleCheck.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor;
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory.DeliveryFuelViewModelFactory;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor;

public final class DeliveryFuelUiModule_ProvideDeliveryFuelViewModelFactoryFactory implements Factory<DeliveryFuelViewModelFactory> {
  private final DeliveryFuelUiModule module;

  private final Provider<IDeliveryFuelInteractor> deliveryFuelInteractorProvider;

  private final Provider<IRequestsInteractor> requestsInteractorProvider;

  private final Provider<IAccountInteractor> accountsInteractorProvider;

  public DeliveryFuelUiModule_ProvideDeliveryFuelViewModelFactoryFactory(
      DeliveryFuelUiModule module,
      Provider<IDeliveryFuelInteractor> deliveryFuelInteractorProvider,
      Provider<IRequestsInteractor> requestsInteractorProvider,
      Provider<IAccountInteractor> accountsInteractorProvider) {
    this.module = module;
    this.deliveryFuelInteractorProvider = deliveryFuelInteractorProvider;
    this.requestsInteractorProvider = requestsInteractorProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
  }

  @Override
  public DeliveryFuelViewModelFactory get() {
    // Each get calls all three providers; with the UI component's adapters, one get means three
    // upstream API calls.
    return provideDeliveryFuelViewModelFactory(module, deliveryFuelInteractorProvider.get(), requestsInteractorProvider.get(), accountsInteractorProvider.get());
  }

  /**
   * Static creator used when the component wires its providers; it only stores the arguments and
   * calls no provider.
   */
  public static DeliveryFuelUiModule_ProvideDeliveryFuelViewModelFactoryFactory create(
      DeliveryFuelUiModule module,
      Provider<IDeliveryFuelInteractor> deliveryFuelInteractorProvider,
      Provider<IRequestsInteractor> requestsInteractorProvider,
      Provider<IAccountInteractor> accountsInteractorProvider) {
    return new DeliveryFuelUiModule_ProvideDeliveryFuelViewModelFactoryFactory(module, deliveryFuelInteractorProvider, requestsInteractorProvider, accountsInteractorProvider);
  }

  public static DeliveryFuelViewModelFactory provideDeliveryFuelViewModelFactory(
      DeliveryFuelUiModule instance, IDeliveryFuelInteractor deliveryFuelInteractor,
      IRequestsInteractor requestsInteractor, IAccountInteractor accountsInteractor) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides, so
    // this method never returns a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryFuelViewModelFactory(deliveryFuelInteractor, requestsInteractor, accountsInteractor));
  }
}
