/*
 * Fills the injectable fields of CardActivationFragment. injectMembers takes an ErrorUiResolver
 * and a CardsViewModelFactory from their providers and assigns them directly into the fragment.
 * Because these are direct field writes from another class, both fields must be non-private and
 * visible from this package. The static inject methods let a caller set one field without creating
 * an injector.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardActivationFragment_MembersInjector implements MembersInjector<CardActivationFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public CardActivationFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardActivationFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    return new CardActivationFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardActivationFragment instance) {
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    // Each call asks both providers again, so injecting the same fragment twice overwrites both
    // fields with whatever the providers then return.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(CardActivationFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(CardActivationFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
