/*
 * Supplies an AuthRegistrationFormFragment with an error resolver and a view-model factory. The
 * two providers are stored by the constructor. injectMembers resolves each one once per call and
 * writes the results into the fragment's package-visible fields through the static setters.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class AuthRegistrationFormFragment_MembersInjector implements MembersInjector<AuthRegistrationFormFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthRegistrationFormFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    // Only references are stored here; no provider is queried until injectMembers runs.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthRegistrationFormFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthRegistrationFormFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthRegistrationFormFragment instance) {
    // Order matters only on failure: if the resolver provider throws, viewModelFactory is never
    // assigned.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(AuthRegistrationFormFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  /**
   * Overwrites any factory already in the field, so repeated injection replaces it.
   */
  public static void injectViewModelFactory(AuthRegistrationFormFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
