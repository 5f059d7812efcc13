/*
 * Fills two fields of a ShowBarcodeFragment, its error resolver and its view-model factory,
 * through Dagger's MembersInjector contract. create keeps one provider for each field.
 * injectMembers reads both providers and passes each value to its own static setter, resolver
 * first.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.barcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ShowBarcodeFragment_MembersInjector implements MembersInjector<ShowBarcodeFragment> {
  /**
   * Source of the ErrorUiResolver that injectMembers writes into the fragment.
   */
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShowBarcodeFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShowBarcodeFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShowBarcodeFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShowBarcodeFragment instance) {
    // The resolver is read and stored before the factory is requested. If the factory provider
    // throws, the resolver is already set and viewModelFactory is not.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ShowBarcodeFragment instance, ErrorUiResolver errorUiResolver) {
    // Direct field write with no null check.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(ShowBarcodeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Like injectErrorUiResolver, this can be called on its own to set just this one field.
    instance.viewModelFactory = viewModelFactory;
  }
}
