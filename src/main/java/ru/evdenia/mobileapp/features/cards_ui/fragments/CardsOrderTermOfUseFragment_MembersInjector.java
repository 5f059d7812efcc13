/*
 * Injects CardsOrderTermOfUseFragment. injectMembers takes a CardsViewModelFactory and an
 * ErrorUiResolver from the providers stored at construction and assigns them to the fragment's
 * fields.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardsOrderTermOfUseFragment_MembersInjector implements MembersInjector<CardsOrderTermOfUseFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CardsOrderTermOfUseFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CardsOrderTermOfUseFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CardsOrderTermOfUseFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CardsOrderTermOfUseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // A second injectMembers call on the same fragment fetches both values again and replaces the
    // earlier ones.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CardsOrderTermOfUseFragment instance, CardsViewModelFactory viewModelFactory) {
    // Writes with no null check, so a null from the provider or caller is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CardsOrderTermOfUseFragment instance, ErrorUiResolver errorUiResolver) {
    // Direct field assignment requires the field to be non-private and visible in this package.
    instance.errorUiResolver = errorUiResolver;
  }
}
