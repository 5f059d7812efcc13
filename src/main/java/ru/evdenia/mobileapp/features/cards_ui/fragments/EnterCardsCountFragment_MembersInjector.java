/*
 * Injects an EnterCardsCountFragment with its error resolver and view model factory, in that
 * order. The constructor and create both take the resolver provider first. injectMembers pulls one
 * value from each provider and passes it to the static setter for that field. Those setters can
 * also assign a field from a value the caller already has.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class EnterCardsCountFragment_MembersInjector implements MembersInjector<EnterCardsCountFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public EnterCardsCountFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnterCardsCountFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // Argument order is resolver then factory, matching the constructor; the differing provider
    // types make a swap a compile error.
    return new EnterCardsCountFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnterCardsCountFragment instance) {
    // The resolver is set first. If the factory's get() throws, the resolver stays assigned and
    // viewModelFactory does not.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(EnterCardsCountFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(EnterCardsCountFragment instance, CardsViewModelFactory viewModelFactory) {
    // Assigns the field directly, so it must not be private, and each injection replaces the
    // previous factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
