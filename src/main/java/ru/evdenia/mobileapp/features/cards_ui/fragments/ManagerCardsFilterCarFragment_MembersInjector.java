/*
 * Supplies a ManagerCardsFilterCarFragment with its view model factory and error resolver. The
 * providers given at construction are held until injectMembers, which fetches one value from each
 * and stores it through the matching static setter. Each static setter writes one field and works
 * without the providers when the value is already known.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerCardsFilterCarFragment_MembersInjector implements MembersInjector<ManagerCardsFilterCarFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerCardsFilterCarFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerCardsFilterCarFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    // Stores the providers only; nothing is resolved until injectMembers.
    return new ManagerCardsFilterCarFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerCardsFilterCarFragment instance) {
    // The factory is set before the resolver. A throwing get() ends the call with the later field
    // still unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerCardsFilterCarFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerCardsFilterCarFragment instance, ErrorUiResolver errorUiResolver) {
    // Overwrites errorUiResolver on each call; the field has to be accessible from this package.
    instance.errorUiResolver = errorUiResolver;
  }
}
