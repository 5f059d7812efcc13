/*
 * Injects CardOrderEnterTotalLimitFragment with a CardsViewModelFactory and an ErrorUiResolver,
 * taken from providers held since construction. Nothing is resolved until injectMembers runs, and
 * each run resolves both providers again.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardOrderEnterTotalLimitFragment_MembersInjector implements MembersInjector<CardOrderEnterTotalLimitFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CardOrderEnterTotalLimitFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CardOrderEnterTotalLimitFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CardOrderEnterTotalLimitFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CardOrderEnterTotalLimitFragment instance) {
    // The view model factory is set first, then the error resolver. The writes are independent, so
    // swapping them only changes the order in which the providers are asked.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CardOrderEnterTotalLimitFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CardOrderEnterTotalLimitFragment instance, ErrorUiResolver errorUiResolver) {
    // No null check is made here; whatever the provider or caller passes, null included, is stored
    // in the field.
    instance.errorUiResolver = errorUiResolver;
  }
}
