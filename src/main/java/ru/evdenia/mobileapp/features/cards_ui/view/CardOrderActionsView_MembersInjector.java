/*
 * Supplies CardOrderActionsView, a view rather than a fragment, with the cards view-model factory.
 * injectMembers takes one factory from the stored provider per call and assigns it through the
 * static setter. The setter writes the view's package-visible field and can be called directly.
 */
package ru.evdenia.mobileapp.features.cards_ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;

public final class CardOrderActionsView_MembersInjector implements MembersInjector<CardOrderActionsView> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public CardOrderActionsView_MembersInjector(
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardOrderActionsView> create(
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    return new CardOrderActionsView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardOrderActionsView instance) {
    // The provider is queried at injection time, not when the injector is built, so a provider
    // that is not ready yet only fails here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CardOrderActionsView instance,
      CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
