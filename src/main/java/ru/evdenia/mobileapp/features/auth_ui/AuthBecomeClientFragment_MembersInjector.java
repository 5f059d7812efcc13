/*
 * Fills the three injected fields of AuthBecomeClientFragment: an error UI resolver, a view-model
 * factory and onboarding preferences. injectMembers resolves each provider and writes the result
 * through the matching static inject method, which assigns the field directly. Callers that hold
 * some of these objects can use the static methods to set fields one by one.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class AuthBecomeClientFragment_MembersInjector implements MembersInjector<AuthBecomeClientFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<IOnBoardingPreferences> onBoardingPreferencesProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AuthBecomeClientFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IOnBoardingPreferences> onBoardingPreferencesProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onBoardingPreferencesProvider = onBoardingPreferencesProvider;
  }

  public static MembersInjector<AuthBecomeClientFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IOnBoardingPreferences> onBoardingPreferencesProvider) {
    return new AuthBecomeClientFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider, onBoardingPreferencesProvider);
  }

  @Override
  public void injectMembers(AuthBecomeClientFragment instance) {
    // The three fields are set in this order, each from a fresh provider call. If a provider
    // throws, the fields set before it keep their values and the rest stay unset.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOnBoardingPreferences(instance, onBoardingPreferencesProvider.get());
  }

  public static void injectErrorUiResolver(AuthBecomeClientFragment instance, ErrorUiResolver errorUiResolver) {
    // Direct field assignment, so the field must not be private; calling again replaces the
    // earlier resolver.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(AuthBecomeClientFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOnBoardingPreferences(AuthBecomeClientFragment instance, IOnBoardingPreferences onBoardingPreferences) {
    // Assigns the preferences to the fragment's field directly, replacing any earlier value.
    instance.onBoardingPreferences = onBoardingPreferences;
  }
}
