/*
 * Injects CardsOrderFlowFragment with a CardsViewModelFactory and an ErrorUiResolver.
 * injectMembers reads each provider and writes the results directly to the fragment's fields.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardsOrderFlowFragment_MembersInjector implements MembersInjector<CardsOrderFlowFragment> {
  /**
   * Held as a provider rather than a value, so the view model factory is looked up on each
   * injection.
   */
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CardsOrderFlowFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CardsOrderFlowFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CardsOrderFlowFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CardsOrderFlowFragment instance) {
    // The providers are asked in field order, view model factory first. If the first provider
    // throws, neither field is set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CardsOrderFlowFragment instance, CardsViewModelFactory viewModelFactory) {
    // Can be called on its own to set just this field. The field must be accessible from this
    // package because it is written directly.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CardsOrderFlowFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
