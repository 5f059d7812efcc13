/*
 * Injects CardReceiptConfirmationFragment by resolving an ErrorUiResolver and a
 * CardsViewModelFactory from their providers and assigning them to the fragment's fields. The
 * injector keeps only providers, never resolved values, so each injected fragment receives
 * whatever the providers return at that moment.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardReceiptConfirmationFragment_MembersInjector implements MembersInjector<CardReceiptConfirmationFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public CardReceiptConfirmationFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardReceiptConfirmationFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // A thin wrapper over the constructor, typed as MembersInjector so callers depend only on that
    // interface.
    return new CardReceiptConfirmationFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardReceiptConfirmationFragment instance) {
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    // The resolver is set first, then the view model factory. If the resolver provider throws, the
    // view model factory is never fetched or set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(CardReceiptConfirmationFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(CardReceiptConfirmationFragment instance, CardsViewModelFactory viewModelFactory) {
    // Overwrites any value already in the field, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
