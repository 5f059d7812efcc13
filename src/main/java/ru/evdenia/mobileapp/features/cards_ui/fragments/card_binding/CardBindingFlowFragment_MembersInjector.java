/*
 * Gives CardBindingFlowFragment its cards view-model factory. injectMembers reads the stored
 * provider once per call and passes the result to the static setter. The setter assigns the
 * fragment's field directly, so it needs package access. It can also be called without a provider.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments.card_binding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;

public final class CardBindingFlowFragment_MembersInjector implements MembersInjector<CardBindingFlowFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public CardBindingFlowFragment_MembersInjector(
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardBindingFlowFragment> create(
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    return new CardBindingFlowFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardBindingFlowFragment instance) {
    // Calling injectMembers again replaces the existing factory with whatever the provider returns
    // then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CardBindingFlowFragment instance,
      CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
