/*
 * Sets the error resolver and view model factory on a ManagerCardsFilterEmployeeFragment. The
 * constructor and create take the resolver provider first and store both. injectMembers fetches
 * one value per provider in that order and hands each to its static setter. The setters can also
 * be called on their own with values the caller already holds.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerCardsFilterEmployeeFragment_MembersInjector implements MembersInjector<ManagerCardsFilterEmployeeFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public ManagerCardsFilterEmployeeFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManagerCardsFilterEmployeeFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // Keeps both providers without calling them; values are fetched only in injectMembers.
    return new ManagerCardsFilterEmployeeFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManagerCardsFilterEmployeeFragment instance) {
    // Resolver first, then factory. An exception from the second get() leaves viewModelFactory
    // unset while the resolver is already in place.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ManagerCardsFilterEmployeeFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(ManagerCardsFilterEmployeeFragment instance, CardsViewModelFactory viewModelFactory) {
    // The field is written directly, so it must not be private, and each injection overwrites it.
    instance.viewModelFactory = viewModelFactory;
  }
}
