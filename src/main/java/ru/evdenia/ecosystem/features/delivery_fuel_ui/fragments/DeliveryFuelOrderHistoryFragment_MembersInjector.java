/*
 * Sets two fields of a DeliveryFuelOrderHistoryFragment, viewModelFactory and errorUiResolver,
 * from two Providers held since construction. injectMembers asks each provider for a value in turn
 * and passes it to a matching static setter. Those setters can also be used alone, for example to
 * place test doubles.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory.DeliveryFuelViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class DeliveryFuelOrderHistoryFragment_MembersInjector implements MembersInjector<DeliveryFuelOrderHistoryFragment> {
  private final Provider<DeliveryFuelViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public DeliveryFuelOrderHistoryFragment_MembersInjector(
      Provider<DeliveryFuelViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<DeliveryFuelOrderHistoryFragment> create(
      Provider<DeliveryFuelViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new DeliveryFuelOrderHistoryFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(DeliveryFuelOrderHistoryFragment instance) {
    // The view-model factory is injected first; if its provider throws, errorUiResolver is never
    // set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(DeliveryFuelOrderHistoryFragment instance,
      DeliveryFuelViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like injectViewModelFactory, this assigns without a null check, so a null argument leaves the
   * field null.
   */
  public static void injectErrorUiResolver(DeliveryFuelOrderHistoryFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
