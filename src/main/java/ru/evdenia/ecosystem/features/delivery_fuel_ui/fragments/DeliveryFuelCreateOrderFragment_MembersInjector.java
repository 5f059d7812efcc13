/*
 * Fills the viewModelFactory field of a DeliveryFuelCreateOrderFragment with a
 * DeliveryFuelViewModelFactory taken from a Provider. injectMembers draws a value from that
 * provider on each call and hands it to the static setter, which can also be called on its own
 * with a ready value.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory.DeliveryFuelViewModelFactory;

public final class DeliveryFuelCreateOrderFragment_MembersInjector implements MembersInjector<DeliveryFuelCreateOrderFragment> {
  private final Provider<DeliveryFuelViewModelFactory> viewModelFactoryProvider;

  public DeliveryFuelCreateOrderFragment_MembersInjector(
      Provider<DeliveryFuelViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryFuelCreateOrderFragment> create(
      Provider<DeliveryFuelViewModelFactory> viewModelFactoryProvider) {
    return new DeliveryFuelCreateOrderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryFuelCreateOrderFragment instance) {
    // The provider is asked at injection time, not at construction, so its own scoping decides
    // whether fragments share one factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be non-private and visible from this package.
   */
  public static void injectViewModelFactory(DeliveryFuelCreateOrderFragment instance,
      DeliveryFuelViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
