/*
 * Fills the error resolver and view-model factory fields of an AuthEnterPreClientPasswordFragment.
 * The constructor, or create, keeps the two providers. injectMembers asks each provider for a
 * value and passes it to a static setter that assigns the matching field directly, so those fields
 * must be visible within this package.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class AuthEnterPreClientPasswordFragment_MembersInjector implements MembersInjector<AuthEnterPreClientPasswordFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthEnterPreClientPasswordFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthEnterPreClientPasswordFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthEnterPreClientPasswordFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthEnterPreClientPasswordFragment instance) {
    // The resolver is fetched and set before the factory; if the resolver provider throws, the
    // factory field is left untouched.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(AuthEnterPreClientPasswordFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  /**
   * Can be used on its own with a factory already obtained, skipping the provider; it stores null
   * without complaint.
   */
  public static void injectViewModelFactory(AuthEnterPreClientPasswordFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
