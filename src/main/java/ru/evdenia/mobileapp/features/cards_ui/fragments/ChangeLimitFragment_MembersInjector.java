/*
 * Injects ChangeLimitFragment with an ErrorUiResolver and a CardsViewModelFactory. Each is
 * resolved from its provider when injectMembers runs and written directly to the fragment. The
 * static methods set either field without an injector object.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ChangeLimitFragment_MembersInjector implements MembersInjector<ChangeLimitFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public ChangeLimitFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangeLimitFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // create only forwards both providers to the constructor, in the same order.
    return new ChangeLimitFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeLimitFragment instance) {
    // The resolver is set before the view model factory. If the resolver provider throws, the view
    // model factory field is left unset.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ChangeLimitFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(ChangeLimitFragment instance, CardsViewModelFactory viewModelFactory) {
    // Any existing value is replaced, and no null check is done.
    instance.viewModelFactory = viewModelFactory;
  }
}
