/*
 * Populates an AuthIndividEntrepreneurAddressFragment with an error resolver and a view-model
 * factory. Both providers are held from construction. Each injectMembers call fetches one value
 * from each provider, in a fixed order, and assigns them through static setters that write the
 * fragment's fields directly.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class AuthIndividEntrepreneurAddressFragment_MembersInjector implements MembersInjector<AuthIndividEntrepreneurAddressFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;
  /**
   * Kept as a provider rather than a value, so each injection asks it again.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthIndividEntrepreneurAddressFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthIndividEntrepreneurAddressFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthIndividEntrepreneurAddressFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthIndividEntrepreneurAddressFragment instance) {
    // Resolver first, then factory; an exception from either provider stops injection at that
    // point and leaves later fields unset.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a resolver can set it without going through
   * a provider.
   */
  public static void injectErrorUiResolver(AuthIndividEntrepreneurAddressFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(AuthIndividEntrepreneurAddressFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
