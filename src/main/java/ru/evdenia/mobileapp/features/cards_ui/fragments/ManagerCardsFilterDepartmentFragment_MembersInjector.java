/*
 * Fills the error resolver and view model factory fields of a
 * ManagerCardsFilterDepartmentFragment. Both providers are kept from construction, with the
 * resolver provider first. injectMembers reads one value from each provider in that order and
 * assigns it through the matching static setter. The setters can be used alone to set one field
 * from a value in hand.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerCardsFilterDepartmentFragment_MembersInjector implements MembersInjector<ManagerCardsFilterDepartmentFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public ManagerCardsFilterDepartmentFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerCardsFilterDepartmentFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // Resolver provider first, then factory, the same order as the constructor. The provider types
    // differ, so a swap will not compile.
    return new ManagerCardsFilterDepartmentFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerCardsFilterDepartmentFragment instance) {
    // The resolver is assigned before the factory is fetched. If the factory provider fails, the
    // fragment keeps the new resolver but gets no factory.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ManagerCardsFilterDepartmentFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(ManagerCardsFilterDepartmentFragment instance, CardsViewModelFactory viewModelFactory) {
    // Direct field assignment; a second injection replaces the first factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
