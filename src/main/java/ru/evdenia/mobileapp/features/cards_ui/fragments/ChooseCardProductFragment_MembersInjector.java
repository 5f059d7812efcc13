/*
 * Sets the view model factory on a ChooseCardProductFragment. injectMembers takes one
 * CardsViewModelFactory from the provider stored at construction and passes it to the static
 * injectViewModelFactory, which writes the fragment's field. A caller that already holds a factory
 * can call the static method alone.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;

public final class ChooseCardProductFragment_MembersInjector implements MembersInjector<ChooseCardProductFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public ChooseCardProductFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChooseCardProductFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // create only wraps the constructor and does not call get(), so no factory is resolved until
    // injectMembers runs.
    return new ChooseCardProductFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseCardProductFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChooseCardProductFragment instance, CardsViewModelFactory viewModelFactory) {
    // This is a plain field write, so the fragment's viewModelFactory must be visible from this
    // package, and any earlier value is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
