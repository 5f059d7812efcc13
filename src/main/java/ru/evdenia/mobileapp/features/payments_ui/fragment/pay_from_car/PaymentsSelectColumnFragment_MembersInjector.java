/*
 * Fills the errorUiResolver and viewModelFactory fields of a PaymentsSelectColumnFragment from two
 * Providers held by the injector. injectMembers fetches each value and passes it to the matching
 * static helper. Each helper writes one field and can also be called alone with a caller-supplied
 * value.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class PaymentsSelectColumnFragment_MembersInjector implements MembersInjector<PaymentsSelectColumnFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentsSelectColumnFragment_MembersInjector(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentsSelectColumnFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentsSelectColumnFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentsSelectColumnFragment instance) {
    // The resolver is fetched and assigned before the factory. If the factory Provider throws,
    // errorUiResolver stays set while viewModelFactory keeps its old value. If the resolver
    // Provider throws, neither field changes.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(PaymentsSelectColumnFragment instance,
      ErrorUiResolver errorUiResolver) {
    // Plain field assignment with no check, so null is stored as given; the fragment's code is
    // what reads this field.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(PaymentsSelectColumnFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
