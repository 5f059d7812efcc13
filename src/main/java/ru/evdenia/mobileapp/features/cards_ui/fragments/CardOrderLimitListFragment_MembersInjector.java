/*
 * Injects CardOrderLimitListFragment with three dependencies: an ErrorUiResolver, a
 * CardsViewModelFactory and IOnBoardingPreferences. injectMembers resolves each provider in that
 * order and writes the value directly into the matching fragment field. The static inject methods
 * each perform one write and need no injector instance.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class CardOrderLimitListFragment_MembersInjector implements MembersInjector<CardOrderLimitListFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  /**
   * An extra provider compared with most injectors here; it supplies on-boarding preferences,
   * which ChangeLimitsFragment also receives.
   */
  private final Provider<IOnBoardingPreferences> onBoardingPreferencesProvider;

  public CardOrderLimitListFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<IOnBoardingPreferences> onBoardingPreferencesProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onBoardingPreferencesProvider = onBoardingPreferencesProvider;
  }

  public static MembersInjector<CardOrderLimitListFragment> create(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<IOnBoardingPreferences> onBoardingPreferencesProvider) {
    // create only passes the three providers to the constructor, in the same order.
    return new CardOrderLimitListFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider, onBoardingPreferencesProvider);
  }

  @Override
  public void injectMembers(CardOrderLimitListFragment instance) {
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The preferences are set last. If an earlier provider throws, this field stays unset.
    injectOnBoardingPreferences(instance, onBoardingPreferencesProvider.get());
  }

  public static void injectErrorUiResolver(CardOrderLimitListFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(CardOrderLimitListFragment instance, CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOnBoardingPreferences(CardOrderLimitListFragment instance, IOnBoardingPreferences onBoardingPreferences) {
    // Assigned directly, so the field must be visible from this package.
    instance.onBoardingPreferences = onBoardingPreferences;
  }
}
