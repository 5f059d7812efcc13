/*
 * Injects CardActivationRequestsFragment by copying a CardsViewModelFactory and an ErrorUiResolver
 * from their providers into the fragment's fields. The providers are stored at construction and
 * read only inside injectMembers, so nothing is resolved until a fragment is injected.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardActivationRequestsFragment_MembersInjector implements MembersInjector<CardActivationRequestsFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CardActivationRequestsFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CardActivationRequestsFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CardActivationRequestsFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CardActivationRequestsFragment instance) {
    // The view model factory is written first here, the reverse of the CardActivationFragment
    // injector; neither write depends on the other.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CardActivationRequestsFragment instance, CardsViewModelFactory viewModelFactory) {
    // A plain field write with no null check, so a provider that returns null leaves the field
    // null.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CardActivationRequestsFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
