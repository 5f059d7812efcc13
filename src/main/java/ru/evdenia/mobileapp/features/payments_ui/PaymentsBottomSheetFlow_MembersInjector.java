/*
 * Fills the two injected fields of a PaymentsBottomSheetFlow. injectMembers resolves one value
 * from each Provider and writes it into the flow's viewModelFactory and errorUiResolver fields,
 * the factory first. The factory is typed as the general ViewModelProvider.Factory, so any binding
 * of that type is accepted. The static inject methods set a single field, and create builds the
 * injector from the two providers.
 */
package ru.evdenia.mobileapp.features.payments_ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class PaymentsBottomSheetFlow_MembersInjector implements MembersInjector<PaymentsBottomSheetFlow> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * Keeps providers only, so the factory and resolver are resolved at injection time.
   */
  public PaymentsBottomSheetFlow_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<PaymentsBottomSheetFlow> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new PaymentsBottomSheetFlow_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(PaymentsBottomSheetFlow instance) {
    // Each call gets new values from the providers, shared or fresh according to their bindings.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(PaymentsBottomSheetFlow instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct field write, so the flow's field must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(PaymentsBottomSheetFlow instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
