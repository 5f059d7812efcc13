/*
 * Fills two fields of a CompanyCardDetailsFragment: the view model factory and the error resolver.
 * The providers are kept from construction or create. injectMembers fetches one value from each
 * and passes it to the matching static setter, which assigns the field. Either setter can also be
 * called alone by a caller that already holds the value.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CompanyCardDetailsFragment_MembersInjector implements MembersInjector<CompanyCardDetailsFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CompanyCardDetailsFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CompanyCardDetailsFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    // Both providers are stored without calling get(), so nothing is resolved until injectMembers.
    return new CompanyCardDetailsFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CompanyCardDetailsFragment instance) {
    // The factory is fetched and set before the resolver. If the resolver's get() throws, the
    // factory field already holds its new value and the resolver field stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CompanyCardDetailsFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CompanyCardDetailsFragment instance, ErrorUiResolver errorUiResolver) {
    // A plain assignment, so errorUiResolver must be reachable from this package and is
    // overwritten on each injection.
    instance.errorUiResolver = errorUiResolver;
  }
}
