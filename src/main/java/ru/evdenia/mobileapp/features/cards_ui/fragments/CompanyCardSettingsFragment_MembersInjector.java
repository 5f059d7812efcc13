/*
 * Injects a CompanyCardSettingsFragment with a CardsViewModelFactory and an ErrorUiResolver. Each
 * value comes from its own provider, kept since construction. injectMembers reads each provider
 * once and routes the value through the static setter for that field. The setters can also be used
 * directly to set one field without a provider.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CompanyCardSettingsFragment_MembersInjector implements MembersInjector<CompanyCardSettingsFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CompanyCardSettingsFragment_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    // Both providers are kept as given. Their types differ, so passing them in the wrong order to
    // the constructor or create fails to compile.
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CompanyCardSettingsFragment> create(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CompanyCardSettingsFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CompanyCardSettingsFragment instance) {
    // Order: factory first, then resolver. A failing get() leaves every field after it unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CompanyCardSettingsFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CompanyCardSettingsFragment instance, ErrorUiResolver errorUiResolver) {
    // Each call overwrites the field, so a second injection replaces the resolver from the first.
    instance.errorUiResolver = errorUiResolver;
  }
}
