/*
 * Fills the errorUiResolver and viewModelFactory fields of a ShowTrkOrderFragment. The injector
 * keeps one Provider per field and, in injectMembers, fetches both and routes each through its
 * static helper. The helpers can also be used alone to set a single field.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ShowTrkOrderFragment_MembersInjector implements MembersInjector<ShowTrkOrderFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShowTrkOrderFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShowTrkOrderFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShowTrkOrderFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShowTrkOrderFragment instance) {
    // Order is resolver first, then factory. A throw from the second get() leaves the resolver
    // already assigned, so the fragment can be half-filled if injection fails partway.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ShowTrkOrderFragment instance,
      ErrorUiResolver errorUiResolver) {
    // No null check here, so whatever the caller or Provider gives, including null, ends up in the
    // field.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(ShowTrkOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
