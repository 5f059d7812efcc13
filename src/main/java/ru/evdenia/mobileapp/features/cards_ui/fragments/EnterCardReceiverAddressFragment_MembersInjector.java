/*
 * Wires an EnterCardReceiverAddressFragment with its view model factory and error resolver. The
 * two providers passed to the constructor or create are held until injectMembers, which takes one
 * value from each and passes it to the static setter for that field. Each static setter assigns
 * one field and can be called without the providers.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class EnterCardReceiverAddressFragment_MembersInjector implements MembersInjector<EnterCardReceiverAddressFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public EnterCardReceiverAddressFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<EnterCardReceiverAddressFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    // Only stores the providers; no value is fetched until injectMembers.
    return new EnterCardReceiverAddressFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(EnterCardReceiverAddressFragment instance) {
    // Fields are set one at a time, the factory first. A get() that throws stops the sequence, so
    // the resolver may be left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(EnterCardReceiverAddressFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(EnterCardReceiverAddressFragment instance, ErrorUiResolver errorUiResolver) {
    // The assignment replaces any resolver already on the fragment and requires the field to be
    // visible in this package.
    instance.errorUiResolver = errorUiResolver;
  }
}
