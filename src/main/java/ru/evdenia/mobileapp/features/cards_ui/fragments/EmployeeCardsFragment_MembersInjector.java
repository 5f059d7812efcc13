/*
 * Sets the error resolver and the view model factory on an EmployeeCardsFragment. Unlike the other
 * card injectors, this one takes and stores the resolver provider first. injectMembers reads one
 * value from each provider in that order and assigns it through the matching static setter. The
 * static setters work on their own when the value is already at hand.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class EmployeeCardsFragment_MembersInjector implements MembersInjector<EmployeeCardsFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public EmployeeCardsFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmployeeCardsFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // The argument order here is resolver, then factory, and it must match the constructor.
    // Swapping them is caught at compile time because the provider types differ.
    return new EmployeeCardsFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmployeeCardsFragment instance) {
    // The resolver is set before the factory. If the factory provider throws, the resolver field
    // keeps its new value.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(EmployeeCardsFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(EmployeeCardsFragment instance, CardsViewModelFactory viewModelFactory) {
    // A direct field write; the fragment's viewModelFactory must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
