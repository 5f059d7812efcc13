/*
 * Injects CardOrderChooseServiceTypeFragment with one dependency, the CardsViewModelFactory, which
 * injectMembers fetches from its provider and writes into the fragment's field.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;

public final class CardOrderChooseServiceTypeFragment_MembersInjector implements MembersInjector<CardOrderChooseServiceTypeFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public CardOrderChooseServiceTypeFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardOrderChooseServiceTypeFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    return new CardOrderChooseServiceTypeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardOrderChooseServiceTypeFragment instance) {
    // Unlike the other fragment injectors here, this one sets no ErrorUiResolver, so the fragment
    // gets only the view model factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CardOrderChooseServiceTypeFragment instance, CardsViewModelFactory viewModelFactory) {
    // A direct field write, so the field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
