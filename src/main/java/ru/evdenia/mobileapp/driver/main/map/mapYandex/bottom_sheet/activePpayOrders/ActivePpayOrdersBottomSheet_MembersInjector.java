/*
 * Injects a LocatorViewModelFactory into an ActivePpayOrdersBottomSheet. The injector keeps a
 * provider, and each injectMembers call pulls one factory from it and writes that factory straight
 * into the sheet's viewModelFactory field. create builds the injector from a provider, and
 * injectViewModelFactory does the field write on its own for callers that already hold a factory.
 */
package ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory;

public final class ActivePpayOrdersBottomSheet_MembersInjector implements MembersInjector<ActivePpayOrdersBottomSheet> {
  private final Provider<LocatorViewModelFactory> viewModelFactoryProvider;

  public ActivePpayOrdersBottomSheet_MembersInjector(
      Provider<LocatorViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivePpayOrdersBottomSheet> create(
      Provider<LocatorViewModelFactory> viewModelFactoryProvider) {
    return new ActivePpayOrdersBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivePpayOrdersBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivePpayOrdersBottomSheet instance,
      LocatorViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
