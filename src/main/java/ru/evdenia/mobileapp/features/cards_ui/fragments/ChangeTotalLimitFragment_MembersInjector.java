/*
 * Injects ChangeTotalLimitFragment with a CardsViewModelFactory and an ErrorUiResolver, fetched
 * from providers held since construction and written directly into the fragment's fields.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ChangeTotalLimitFragment_MembersInjector implements MembersInjector<ChangeTotalLimitFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ChangeTotalLimitFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ChangeTotalLimitFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    // create passes the providers straight to the constructor in this order: view model factory,
    // then resolver.
    return new ChangeTotalLimitFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ChangeTotalLimitFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model factory is set first, then the resolver. Each injectMembers call asks both
    // providers again and overwrites both fields.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ChangeTotalLimitFragment instance, CardsViewModelFactory viewModelFactory) {
    // The field must be accessible from this package, since it is assigned directly.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ChangeTotalLimitFragment instance, ErrorUiResolver errorUiResolver) {
    // No null check, so a null from the provider or caller is stored unchanged.
    instance.errorUiResolver = errorUiResolver;
  }
}
