/*
 * Injects CardOrderChangeLimitFragment with a CardsViewModelFactory and an ErrorUiResolver, each
 * fetched from its provider at injection time and written directly into the fragment. create only
 * wraps the constructor. The two static inject methods each set a single field without an injector
 * instance.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardOrderChangeLimitFragment_MembersInjector implements MembersInjector<CardOrderChangeLimitFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CardOrderChangeLimitFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CardOrderChangeLimitFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CardOrderChangeLimitFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CardOrderChangeLimitFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Both fields are overwritten on every injectMembers call, so the fragment holds only the
    // latest provider results.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CardOrderChangeLimitFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CardOrderChangeLimitFragment instance, ErrorUiResolver errorUiResolver) {
    // The field must be reachable from this package, since it is assigned directly rather than
    // through a setter.
    instance.errorUiResolver = errorUiResolver;
  }
}
