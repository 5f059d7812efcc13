/*
 * Injects ChangeLimitsFragment with three values: an ErrorUiResolver, IOnBoardingPreferences and a
 * CardsViewModelFactory. injectMembers resolves the providers in that order and assigns each
 * result directly to the fragment's field. The static inject methods each make one such assignment
 * and need no injector instance.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ChangeLimitsFragment_MembersInjector implements MembersInjector<ChangeLimitsFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  /**
   * The same on-boarding preferences dependency that CardOrderLimitListFragment receives, though
   * here it is injected second rather than last.
   */
  private final Provider<IOnBoardingPreferences> onBoardingPreferencesProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  public ChangeLimitsFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<IOnBoardingPreferences> onBoardingPreferencesProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.onBoardingPreferencesProvider = onBoardingPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangeLimitsFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<IOnBoardingPreferences> onBoardingPreferencesProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider) {
    // The argument order must match the constructor: resolver, preferences, view model factory.
    return new ChangeLimitsFragment_MembersInjector(errorUiResolverProvider, onBoardingPreferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeLimitsFragment instance) {
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectOnBoardingPreferences(instance, onBoardingPreferencesProvider.get());
    // Set last. If either earlier provider throws, this field stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(ChangeLimitsFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectOnBoardingPreferences(ChangeLimitsFragment instance, IOnBoardingPreferences onBoardingPreferences) {
    // Written without a null check, so a null provider result is stored as is.
    instance.onBoardingPreferences = onBoardingPreferences;
  }

  public static void injectViewModelFactory(ChangeLimitsFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
