/*
 * Fills the two injectable fields of ManagerCardsFilterProductFragment, the cards view-model
 * factory and the error resolver, from providers passed in at construction. injectMembers takes
 * one value from each provider and passes it to the matching static setter. The setter writes
 * straight into the fragment's field, so those fields must stay visible to this package. The
 * static setters can also be called on their own to set one field without going through a
 * provider.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerCardsFilterProductFragment_MembersInjector implements MembersInjector<ManagerCardsFilterProductFragment> {
  /**
   * Read on every injectMembers call; whether the same factory comes back each time is up to the
   * provider that was passed in.
   */
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerCardsFilterProductFragment_MembersInjector(
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerCardsFilterProductFragment> create(
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerCardsFilterProductFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerCardsFilterProductFragment instance) {
    // Neither setter reads the other field, so the factory-then-resolver order does not change the
    // result; a provider that throws leaves the later field unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerCardsFilterProductFragment instance,
      CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerCardsFilterProductFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
