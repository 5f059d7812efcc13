/*
 * Gives a ChooseCardTypeFragment its CardsViewModelFactory. The provider is stored by the
 * constructor or create. Each injectMembers call fetches one value from it and hands that value to
 * the static injectViewModelFactory, which assigns the fragment's field.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;

public final class ChooseCardTypeFragment_MembersInjector implements MembersInjector<ChooseCardTypeFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public ChooseCardTypeFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChooseCardTypeFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    return new ChooseCardTypeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseCardTypeFragment instance) {
    // get() runs once per injectMembers call, so injecting the same fragment twice asks the
    // provider twice and keeps the later value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChooseCardTypeFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
