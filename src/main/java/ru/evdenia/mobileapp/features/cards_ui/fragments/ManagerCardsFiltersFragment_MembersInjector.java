/*
 * Assigns the cards view-model factory to ManagerCardsFiltersFragment, which takes no error
 * resolver. injectMembers pulls one factory from the stored provider and hands it to the static
 * setter. That setter writes the package-visible field and can be used directly when a factory is
 * already at hand.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;

public final class ManagerCardsFiltersFragment_MembersInjector implements MembersInjector<ManagerCardsFiltersFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public ManagerCardsFiltersFragment_MembersInjector(
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerCardsFiltersFragment> create(
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    return new ManagerCardsFiltersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerCardsFiltersFragment instance) {
    // Each call queries the provider again and overwrites any factory set before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ManagerCardsFiltersFragment instance,
      CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
