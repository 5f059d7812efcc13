/*
 * Gives an EnterCardReceiverInfoFragment a CardsViewModelFactory and an ErrorUiResolver. Each
 * comes from a provider kept since construction. injectMembers asks each provider once and stores
 * the results through the static setters. Each setter writes one field and can be called with an
 * existing value instead of a provider.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class EnterCardReceiverInfoFragment_MembersInjector implements MembersInjector<EnterCardReceiverInfoFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public EnterCardReceiverInfoFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<EnterCardReceiverInfoFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    // The providers are kept as given; get() is deferred to injectMembers.
    return new EnterCardReceiverInfoFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(EnterCardReceiverInfoFragment instance) {
    // The factory goes in before the resolver. An exception from either get() leaves the remaining
    // field unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(EnterCardReceiverInfoFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(EnterCardReceiverInfoFragment instance, ErrorUiResolver errorUiResolver) {
    // A plain write to the fragment's field, overwritten each time injection runs.
    instance.errorUiResolver = errorUiResolver;
  }
}
